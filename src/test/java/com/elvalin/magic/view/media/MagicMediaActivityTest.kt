/*
 * Checks that the media activity builds its navigation host from the graph resource in its intent,
 * starts on the video screen with the title and orientation it was given, and hides the system
 * bars. The intent's extras flow through the activity into the navigation graph's start
 * destination, so the checks read the nav controller first and then the fragment it created.
 */
package com.elvalin.magic.view.media

import android.content.Intent
import android.os.Looper
import android.view.WindowInsets
import androidx.navigation.fragment.NavHostFragment
import com.elvalin.magic.R
import com.elvalin.magic.learn.presentation.view.LearnVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers

/** The media screen: opens the graph its intent names and plays full screen with the system bars hidden. */
@RunWith(RobolectricTestRunner::class)
class MagicMediaActivityTest {

    /**
     * One test covers both the graph set-up and the window flags, because both come from the same
     * launch.
     */
    @Test
    fun opensTheMediaGraphItIsGivenAndHidesTheSystemBars() {
        // Started before the activity is built, so any request made during creation already has a
        // server.
        ReplacementServers.start()
        val app = RuntimeEnvironment.getApplication()
        // The extras the home graph's action to the media player hands on (title, link, orientation, graph).
        val intent = Intent(app, MagicMediaActivity::class.java)
            .putExtra("title", "Masterclass")
            .putExtra("link", "https://cdn.shop.example/video/masterclass.mp4")
            .putExtra("orientation", "LANDSCAPE")
            .putExtra("graph", R.navigation.media_graph)
        // setup() takes the activity through create, start and resume, so the nav host exists when
        // it is looked up.
        val activity = Robolectric.buildActivity(MagicMediaActivity::class.java, intent).setup().get()
        // Drains pending main-thread work, such as fragment transactions, before anything is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the container holds anything other than a navigation host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        assertEquals(R.id.media_nav_graph, host.navController.graph.id)
        assertEquals(R.id.media_videoFragment, host.navController.currentDestination!!.id)
        // The primary navigation fragment is the one showing the current destination, here the
        // video screen.
        val video = host.childFragmentManager.primaryNavigationFragment as LearnVideoFragment
        assertEquals("Masterclass", video.screenTitle())
        assertEquals("LANDSCAPE", video.requireArguments().getString("orientation"))

        val insets = activity.window.insetsController!!
        // Keeps only the system-bar bits not requested visible; it equals systemBars() only when
        // every bar type is hidden, so a visible status bar drops its bit and fails.
        assertEquals(WindowInsets.Type.systemBars(), WindowInsets.Type.systemBars() and insets.requestedVisibleTypes.inv())
        assertEquals(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, insets.systemBarsBehavior)
    }
}
