/*
 * Renders LearnComposables.LearnContentsContent in a ComposeView on a bare ComponentActivity. It
 * feeds Success states with no carousels and one tutorial, and Recorder callbacks that log what
 * the composable hands them. The test taps text nodes and checks the recorded lists: the
 * tutorial's MediaInfo must land in tapped, and the last entry in tabs names the page now shown.
 * The main looper is idled after the first compose and after the tab tap, so pending frames and
 * page changes settle before the tree is searched.
 */
package app.learn.nav

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.learn.compose.LearnComposables
import app.learn.ui.LearnRenteRelUiState
import app.learn.ui.LearnVideoCarouselsUiState
import app.media2.VideoTracker
import app.prefs.sync.Success
import com.elvalin.magic.learn.domain.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/**
 * The learn landing opened on "how to apply": its tutorials show at once, a tapped tutorial is
 * handed on, and the "Tutorial" tab brings the first page back; each page shown is reported by name.
 */
@RunWith(RobolectricTestRunner::class)
class LearnLandingTabsContentTest {
    /**
     * Each call appends its value to the given list, so a test reads the calls in order; the list
     * is the test's own, shared with the recorder.
     */
    private class Recorder(val seen: MutableList<Any?>) : ThemeSettings {
        override fun invoke(value: Any?) { seen.add(value) }
    }

    @Test
    fun openedOnHowToApplyShowsTheTutorialsAndTheTabsSwitchPages() {
        // setup() takes the activity through create, start and resume, so the ComposeView gets a
        // running lifecycle when it is attached.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tapped = ArrayList<Any?>()
        val tabs = ArrayList<Any?>()
        val lipstick = MediaInfo(id = "t1", title = "Lipstick how-to")
        val view = ComposeView(activity)
        view.setContent {
            // Arguments are positional: the second Recorder collects the tutorial handed on after
            // a tap and the third the page names reported, while the first Recorder's list is
            // never read.
            LearnComposables.LearnContentsContent(
                Success(LearnVideoCarouselsUiState(emptyList())), Success(LearnRenteRelUiState(arrayListOf(lipstick))),
                { _, _ -> Unit }, Recorder(ArrayList()), Recorder(tapped), VideoTracker(), Recorder(tabs), { Unit },
                null, true, null, 0,
            )
        }
        activity.setContentView(view)
        view.compose()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val tutorial = view.findByText("Lipstick how-to")
        assertNotNull(view.dump(), tutorial)
        tutorial!!.click()
        assertEquals(listOf<Any?>(lipstick), tapped)
        // Only the tutorial was tapped, yet the last reported page is how_to_apply, the page the
        // landing opened on.
        assertEquals("how_to_apply", tabs.last())

        // The click goes to the label's parent node, not to the text node itself.
        view.findByText("Tutorial")!!.parent!!.click()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        view.compose()
        // A null result shows the how-to page's tutorial is no longer in the composed tree after
        // the switch.
        assertEquals(null, view.findByText("Lipstick how-to"))
        assertEquals("tutorial", tabs.last())
    }
}
