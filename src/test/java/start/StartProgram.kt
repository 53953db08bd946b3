package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import server.ReplacementServers

/**
 * The program's start (README "Starting the program"): starts the replacement servers, lets the
 * host (Robolectric) create the application class and the launcher activity the manifest names
 * for a returning user (onboarding complete), and prints what the first screen shows. Not a test:
 * its name keeps it out of the test run; run it with `mvn -B -o test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val urls = ReplacementServers.start()
        println("replacement servers: backend ${urls.api}, search ${urls.search}")
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // A returning user: onboarding stored as complete, as the app itself stores it (a first
        // run's onboarding is StartJobsTest's).
        runBlocking { (app as BaseApplication).userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("The manifest declares no launcher activity.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, launch).setup()
        // Lets the start-up and the first screen's loads from the servers run until what the
        // screen shows stays the same for a second (at most 20 seconds).
        var shown = ""
        var same = 0
        val end = System.currentTimeMillis() + 20_000
        while (same < 50 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val now = describe(controller.get())
            same = if (now == shown) same + 1 else 0
            shown = now
        }
        println(shown)
    }

    companion object {
        /** The screen an activity shows: itself, the activity it started (if any), its fragments and texts. */
        fun describe(activity: Activity): String {
            val out = StringBuilder()
            out.append("activity: ").append(activity.javaClass.name)
            if (activity.isFinishing) out.append(" (finishing)")
            out.append('\n')
            val next: Intent? = Shadows.shadowOf(activity).peekNextStartedActivity()
            if (next != null) out.append("started: ").append(next.component?.className ?: next.toString()).append('\n')
            if (activity is FragmentActivity) {
                for (f in activity.supportFragmentManager.fragments) fragments(f, "  ", out)
            }
            out.append("texts:\n")
            texts(activity.window.decorView, out)
            return out.toString()
        }

        private fun fragments(fragment: Fragment, indent: String, out: StringBuilder) {
            out.append(indent).append("fragment: ").append(fragment.javaClass.name)
            if (!fragment.isVisible) out.append(" (not visible)")
            out.append('\n')
            if (fragment.isAdded) {
                for (child in fragment.childFragmentManager.fragments) fragments(child, "$indent  ", out)
            }
        }

        private fun texts(view: View, out: StringBuilder) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is AbstractComposeView -> view.texts().forEach { out.append("  compose: ").append(it).append('\n') }
                is TextView -> if (!view.text.isNullOrEmpty()) out.append("  view: ").append(view.text).append('\n')
            }
            view.contentDescription?.let { if (it.isNotEmpty()) out.append("  description: ").append(it).append('\n') }
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }
    }
}
