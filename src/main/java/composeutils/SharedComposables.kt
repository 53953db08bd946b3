package composeutils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import learnclicks.LearnClickHandler

/** Composables the screens share, in the decompiled call form. */
object SharedComposables {
    /** [modifier] with the test tag [tag] (what a tag lookup finds the node by). */
    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /**
     * A learn tag's listing (items, tag, list state, spacing in dp, click handler, composer,
     * changed): the tag's videos one under another, [spacing] apart; tapping one hands it and
     * [tag] to [onVideoClick].
     */
    @JvmStatic
    @Composable
    fun learnContentsListing(
        items: List<*>,
        tag: LearnTag,
        listState: LazyListState,
        spacing: Float,
        onVideoClick: LearnClickHandler,
        composer: Any?,
        changed: Int,
    ) {
        LazyColumn(
            Modifier.testTag("learn_listing"),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(items.size) { index ->
                val video = items[index] as MediaInfo
                Text(video.title, Modifier.testTag("listing_video").clickable { onVideoClick(video, tag) })
            }
        }
    }
}
