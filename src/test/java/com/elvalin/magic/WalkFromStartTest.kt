package com.elvalin.magic

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.AccountBottomSheetFragment
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import com.elvalin.magic.view.onboarding.OnBoardingIntroductionFragment
import com.elvalin.magic.view.onboarding.OnBoardingStoreSelectorFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ReplacementServers

/**
 * The ways in from the program's start on a phone of 360 by 740 dp, followed by touch: a first run's
 * onboarding pages, then for a returning user each tab and the sign-in sheet. On every screen each
 * shown control, text and list has a size, lies on the screen (or in a list that scrolls) and, when
 * it takes taps, is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkFromStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val faults = mutableListOf<String>()

    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun everyControlOnTheWayInIsShownAndReachedByATouch() {
        ReplacementServers.start()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        // A first run: the launcher routes to onboarding and finishes.
        val launcher = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).create().start().postCreate(null).resume()
        opens("the launcher", "onboarding") { shadowOf(launcher.get()).peekNextStartedActivity() != null }
        val onboardingIntent = shadowOf(launcher.get()).nextStartedActivity
        launcher.pause().stop().destroy()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, onboardingIntent).setup().get()
        check(onboarding.window.decorView, "welcome video")
        touch(onboarding, onboarding.findViewById<View>(R.id.button_skip_to_store_selector)!!)
        opens("a touch on the welcome video's button", "the store selector") { page(onboarding) is OnBoardingStoreSelectorFragment }
        check(onboarding.window.decorView, "store selector")
        touch(onboarding, onboarding.findViewById<View>(2131362079)!!)
        opens("a touch on the store selector's button", "the introduction") { page(onboarding) is OnBoardingIntroductionFragment }
        check(onboarding.window.decorView, "introduction")

        // A returning user: the splash holds the first frame until the first screen is set.
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val controller = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).create().start().postCreate(null).resume()
        assertTrue("the launcher sets no first screen", opens("the launcher", "the home tab") { !controller.get().isReady })
        val main = controller.visible().get()
        check(main.window.decorView, "home")
        for (tab in listOf(R.id.shop_nav_glad, R.id.wishlist_nav, R.id.basket_nav, R.id.account_nav)) {
            touch(main, main.findViewById<View>(tab)!!)
            opens("a touch on a tab", app.resources.getResourceEntryName(tab)) { main.binding.bottomNavView.selectedItemId == tab }
            check(main.window.decorView, app.resources.getResourceEntryName(tab))
        }
        val me = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
        touch(main, me.binding!!.titleView)
        if (opens("a touch on the sign-in entry", "the sign-in sheet") { main.supportFragmentManager.fragments.last() is AccountBottomSheetFragment }) {
            check(main.supportFragmentManager.fragments.last().requireView().rootView, "sign-in sheet")
        }

        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    private fun page(activity: OnBoardingActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.last()

    /** Waits up to ten seconds for the screen a touch or the launcher opens; a fault when it does not come. */
    private fun opens(control: String, screen: String, opened: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!opened() && System.currentTimeMillis() < end) idle()
        if (!opened()) faults += "$control does not open $screen"
        return opened()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }

    /** Idles until what the screen shows stays the same for half a second (at most ten seconds). */
    private fun settle(root: View) {
        fun shown(view: View): String = if (!view.isShown) "" else "${view.javaClass.simpleName}${view.left},${view.top},${view.width},${view.height}" +
            ((view as? TextView)?.text ?: "") + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString { shown(group.getChildAt(it)) } } ?: "")
        var last = ""
        var same = 0
        val end = System.currentTimeMillis() + 10_000
        while (same < 20 && System.currentTimeMillis() < end) {
            idle()
            val now = shown(root)
            same = if (now == last) same + 1 else 0
            last = now
        }
    }

    /** A finger's tap at the view's centre, through the activity's window as the host delivers it. */
    private fun touch(activity: FragmentActivity, view: View) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    private fun check(root: View, screen: String) {
        settle(root)
        val window = Rect(0, 0, root.width, root.height)
        fun name(view: View): String {
            val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            return "$screen: ${view.javaClass.simpleName} ${id ?: ""}$text"
        }
        fun walk(view: View, scrolls: Boolean) {
            if (!view.isShown) return
            val list = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
                view is RecyclerView || view is AbsListView
            if (view.isClickable || (view is TextView && view.text.isNotEmpty()) || list) {
                val seen = Rect()
                val onScreen = view.getGlobalVisibleRect(seen) && Rect.intersects(seen, window)
                when {
                    view.width == 0 || view.height == 0 -> faults += "${name(view)} is 0 px"
                    scrolls -> Unit
                    !onScreen -> faults += "${name(view)} is off the screen"
                    view.isClickable && !reaches(root, seen.centerX(), seen.centerY(), view) ->
                        faults += "${name(view)} is covered"
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), scrolls || list)
        }
        walk(root, false)
    }

    /** Whether a touch at (x, y) goes to this view: the topmost clickable view there is it or inside it. */
    private fun reaches(root: View, x: Int, y: Int, target: View): Boolean {
        fun hit(view: View): View? {
            val at = Rect()
            if (!view.isShown || !view.getGlobalVisibleRect(at) || !at.contains(x, y)) return null
            if (view is ViewGroup) {
                val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }
                for (child in children.asReversed()) hit(child)?.let { return it }
            }
            return view.takeIf { it.isClickable }
        }
        var view = hit(root)
        while (view != null && view !== target) view = view.parent as? View
        return view === target
    }
}
