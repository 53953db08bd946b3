package app.learn.nav

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.calendar.callback.CalendarCardTrackingHelper
import com.elvalin.magic.learn.domain.MediaInfo

/**
 * The learn landing's tutorials page (page 1 of [LearnPagerContent]): each tutorial's title, a tap on
 * which hands the tutorial to [onTutorialClick]. [cardTracking] sends nothing for this page, as on the
 * landing's own pager (app.learn.compose.LearnComposables.LearnContentsListing).
 */
@Composable
fun ComposeBridgeUtils(tutorials: List<*>, onTutorialClick: ThemeSettings, cardTracking: CalendarCardTrackingHelper?) {
    tutorials.filterIsInstance<MediaInfo>().forEach { info ->
        Text(info.title, Modifier.testTag("tutorial").clickable { onTutorialClick(info) })
    }
}
