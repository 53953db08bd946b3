package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.api2.ShopApi
import app.di.AppComponent
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.deeplinking.presentation.DeepLinkingIntentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ReplacementServers

/** The program's start for the link tests: servers up, onboarding done, the launcher or a link. */
object AppStart {
    val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    val settings get() = (app.component() as AppComponent).settingsRepositoryProvider.get()

    private var last: ActivityController<MagicBaseActivity>? = null

    fun prepare(trackingConsent: Boolean = false) {
        last = null
        ReplacementServers.start()
        // The process keeps the client made for an earlier test's ports.
        ShopApi.instance = null
        // Written off the main thread while the main looper runs: a store write an earlier launcher
        // started there holds the store's lock until it resumes on that looper.
        val store = settings
        val saved = CoroutineScope(Dispatchers.IO).async {
            store.saveOnBoardingStep(OnBoardingStep.COMPLETE)
            if (trackingConsent) store.setBooleanSetting("dataAnalysis", true)
        }
        while (!saved.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { saved.await() }
    }

    /**
     * Opens [link] as the system does: the package manager resolves it to DeepLinkingIntentActivity,
     * which hands it to the launcher (null: the launcher alone).
     */
    fun open(link: String?): MagicBaseActivity {
        var forwarded = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (link != null) {
            val start = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val resolved = app.packageManager.resolveActivity(start, 0)?.activityInfo
            assertEquals(link, DeepLinkingIntentActivity::class.java.name, resolved?.name)
            start.setClassName(resolved!!.packageName, resolved.name)
            val entry = Robolectric.buildActivity(DeepLinkingIntentActivity::class.java, start).setup().get()
            forwarded = shadowOf(entry).nextStartedActivity
            assertEquals(MagicBaseActivity::class.java.name, forwarded.component?.className)
        }
        // One launcher at a time, as the cleared task leaves it.
        last?.pause()?.stop()?.destroy()
        val controller = Robolectric.buildActivity(MagicBaseActivity::class.java, forwarded).setup()
        last = controller
        idle()
        return controller.get()
    }

    /** The screen the bottom navigation's host shows. */
    fun shown(activity: MagicBaseActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last { it.isVisible }

    /** Idles the main looper until [done] holds (the app's background work lands on it), at most 10 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
