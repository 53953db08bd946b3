package com.elvalin.magic.learn.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.node.emitNode
import app.learn.carousel.VideoCarouselRow
import app.learn.ui.LearnRenteRelUiState
import app.learn.ui.LearnVideoCarouselsUiState
import app.prefs.sync.Error
import app.prefs.sync.Loading
import app.prefs.sync.Success
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.domain.VideoCarouselsList
import handlers.VideoClickHandler

/**
 * The learn landing: one carousel per tag ([carousels], the view model's carousels state) and the
 * tutorials below them ([tutorials], its videos state). A carousel's title opens its listing
 * ([onCarouselClick]), a carousel video opens the video ([onTaggedVideoClick] with its tag), a
 * tutorial opens its product ([onTutorialClick]). [onTabClick] takes a tab name. A state still
 * loading shows a progress indicator, a failed one its error message.
 */
/** The width basis of a carousel's video card (a card takes seven eighths of it); nothing is measured here. */
private const val CAROUSEL_ITEM_WIDTH = 160f

@Composable
fun VideoCarouselsMainSurface(
    carousels: Any?,
    tutorials: Any?,
    onTutorialClick: (Any?) -> Unit,
    onCarouselClick: (Any?) -> Unit,
    onTabClick: (Any?) -> Unit,
    onTaggedVideoClick: (Any?, Any?) -> Any?,
) {
    Column(modifier = Modifier.testTag("learn_landing")) {
        when (carousels) {
            is Loading<*> -> CircularProgressIndicator(Modifier.testTag("carousels_loading"))
            is Error -> Text(carousels.error.message ?: "", Modifier.testTag("carousels_error"))
            is Success<*> -> {
                val state = carousels.data as? LearnVideoCarouselsUiState
                state?.carouselsList?.filterIsInstance<VideoCarouselsList>()?.forEach { list ->
                    Text(list.tag.name, Modifier.testTag("carousel").clickable { onCarouselClick(list) })
                    // The carousel's videos: the compiled row (app.learn.carousel) fills a lazy row's
                    // items with its video cards; the landing has no carousel player to hand them.
                    val row = G.j()
                    VideoCarouselRow(list, list.videoList.size, CAROUSEL_ITEM_WIDTH, VideoClickHandler { video, tag -> onTaggedVideoClick(video, tag) }, list.tag, null, rememberLazyListState()).invoke(row)
                    emitNode("LazyRow", Modifier.testTag("carousel_videos")) { row.composeItems("Item") }
                }
            }
            else -> {}
        }
        when (tutorials) {
            is Loading<*> -> CircularProgressIndicator(Modifier.testTag("tutorials_loading"))
            is Error -> Text(tutorials.error.message ?: "", Modifier.testTag("tutorials_error"))
            is Success<*> -> {
                val state = tutorials.data as? LearnRenteRelUiState
                state?.tutorialsList?.filterIsInstance<MediaInfo>()?.forEach { info ->
                    Text(info.title, Modifier.testTag("tutorial").clickable { onTutorialClick(info) })
                }
            }
            else -> {}
        }
    }
}
