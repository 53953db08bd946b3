package ui.search

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment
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
import org.robolectric.fakes.RoboMenuItem
import server.ReplacementServers

/**
 * The search suggestions from the program's start: the shop tab's search screen shows the store's
 * query suggestions; typing narrows them (the typed part in bold) and picking one searches it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {
    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun typingFiltersTheSuggestionsAndPickingOneSearchesIt() {
        val search = openShopSearch()
        val presenter = search.presenter
        // The screen loads the store's suggestions from the suggestions index.
        idle()
        val list = presenter.binding!!.itemSuggestionRecyclerView
        assertEquals(listOf("lipstick", "pillow talk", "foundation", "serum", "mascara", "lip liner"), texts(list))

        // Typing keeps the suggestions holding the text, with the typed part in bold.
        presenter.binding!!.searchView.p.setText("lip")
        idle()
        assertEquals(listOf("lipstick", "lip liner"), texts(list))
        val first = (list.getChildAt(0) as TextView).text as Spanned
        val bold = first.getSpans(0, first.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(0 to 3, first.getSpanStart(bold) to first.getSpanEnd(bold))

        // No suggestion holds the text: the list is hidden; the match ignores case.
        presenter.binding!!.searchView.p.setText("zzq")
        idle()
        assertEquals(View.GONE, list.visibility)
        presenter.binding!!.searchView.p.setText("LIP")
        idle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(listOf("lipstick", "lip liner"), texts(list))

        // Picking a suggestion puts it in the search field and searches it.
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text.toString() == "lip liner" }.performClick()
        idle()
        val b = presenter.binding!!
        assertEquals("lip liner", b.searchView.query.toString())
        assertEquals(View.GONE, list.visibility)
        assertTrue(texts(b.variableType).toString(), "Lip Cheat Lip Liner" in texts(b.variableType))
        assertEquals("1 item", b.featureEnabled.text.toString())
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    companion object {
        /** Starts the servers, launches the launcher with onboarding done and opens the shop's search screen. */
        fun openShopSearch(): ShopProductSearchFragment {
            ReplacementServers.start()
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
            activity.binding.bottomNavView.findViewById<View>(R.id.shop_nav_glad)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            host.childFragmentManager.fragments.last { it.isVisible }.onOptionsItemSelected(RoboMenuItem(R.id.menu_search))
            val end = System.currentTimeMillis() + 10_000
            var shown = host.childFragmentManager.fragments.last { it.isVisible }
            while (shown !is ShopProductSearchFragment && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                shown = host.childFragmentManager.fragments.last { it.isVisible }
            }
            return shown as ShopProductSearchFragment
        }
    }
}
