package app.learn.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.fragment.callbacks.FragmentCallbacks
import com.elvalin.magic.learn.domain.LearnTag
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment

/**
 * The learn listing's content (a composable block: composer, changed flags): one row per video of
 * [tag]; a row opens its video through the listing's video callback. [forceQualifier] is the
 * compiled block's flags, passed through.
 */
class ProductListingContent(
    val videos: List<*>,
    val tag: LearnTag,
    val fragment: LearnContentsListingPageFragment,
    val forceQualifier: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val onVideoClick = FragmentCallbacks(14, fragment)
        Column(Modifier.testTag("learn_listing")) {
            videos.filterIsInstance<MediaInfo>().forEach { video ->
                Text(video.title, Modifier.testTag("listing_video").clickable { onVideoClick(video, tag) })
            }
        }
        return Unit
    }
}
