package app.binding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.elvalin.magic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers
import ui.search.SearchSuggestionsTest

/** A product item from the program's start: a searched product's card binds its data into its views. */
@RunWith(RobolectricTestRunner::class)
class ProductCardBindingTest {
    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun aProductItemBindsItsDataIntoItsViews() {
        val search = SearchSuggestionsTest.openShopSearch()
        search.presenter.binding!!.searchView.setQuery("lip liner", true)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val card = search.presenter.binding!!.variableType.getChildAt(0) as ViewGroup
        val views = ViewDataBinding.getBinding(card) as ProductCardCompactBinding
        // The searched product's card: no badge (its view keeps its place, hidden), name, description, price.
        assertEquals(View.INVISIBLE, views.nameView.visibility)
        assertEquals("Lip Cheat Lip Liner", views.badgeView.text.toString())
        assertEquals("Re-shaping lip liner", views.brandView.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.tv_card_extra_a)!!.text.matches(Regex(".[0-9]+\\.[0-9]{2}")))
    }
}
