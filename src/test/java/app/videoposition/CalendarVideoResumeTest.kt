package app.videoposition

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.sync.LongSettingReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The calendar video resumes where it stopped: the player's position saved on stop (keyed by the
 * video's title) is the start position read on the next start, also from a new view model; a
 * video never played, or one without a key, starts at 0.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarVideoResumeTest {
    private val settings = LongSettingReader(RuntimeEnvironment.getApplication())

    @Test
    fun savedPositionIsTheNextStartPosition() {
        val stopped = VideoPositionViewModel(settings, Dispatchers.IO)
        stopped.savePosition("GLOW TUTORIAL", 42_500L)
        // The save runs in the view model's scope on the main thread.
        settle(stopped)
        assertEquals(42_500L, runBlocking { settings.readLongSetting("GLOW TUTORIALposition") })

        val next = VideoPositionViewModel(settings, Dispatchers.IO)
        assertEquals(42_500L, runBlocking { next.loadPosition("GLOW TUTORIAL") })
        assertEquals(0L, runBlocking { next.loadPosition("ANOTHER VIDEO") })
        assertEquals(0L, runBlocking { next.loadPosition(null) })

        next.savePosition("GLOW TUTORIAL", 61_000L)
        settle(next)
        assertEquals(61_000L, runBlocking { next.loadPosition("GLOW TUTORIAL") })
    }

    /** Runs the main looper until the view model's saves have finished. */
    private fun settle(viewModel: ViewModel) {
        val job = viewModel.viewModelScope.coroutineContext[Job]!!
        val end = System.currentTimeMillis() + 10_000
        while (job.children.any { it.isActive }) {
            check(System.currentTimeMillis() < end) { "the save did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
