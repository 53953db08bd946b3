/*
 * Builds a video player for the calendar video screen that resumes from a position stored under
 * the video's title, and assigns it to the fragment's player field only after setup finishes.
 */
package app.calendar.callback

import app.player.PlayerConfig
import com.elvalin.magic.home.presentation.view.calendar.CalendarVideoFragment

suspend fun CalendarVideoFragment.setupVideoPlayer() {
    val context = binding!!.root.context
    val startPositionMillis = viewModel.loadPosition(title)
    val config = PlayerConfig(
        false, false, false, startPositionMillis.toLong(), 0, 23
    )
    val source = VideoPlayerSource(this, context, config)
    source.setupPlayer()
    player = source
}
