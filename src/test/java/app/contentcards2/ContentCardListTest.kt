package app.contentcards2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.braze.Braze
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The inbox's content-card list: Braze's cached cards shown, a tapped card handed to the dismiss handler. */
@RunWith(RobolectricTestRunner::class)
class ContentCardListTest {

    @Test
    fun showsBrazeCardsAndHandsATappedCardOn() {
        Braze.clearInstance()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tapped = ArrayList<Card>()
        val view = ComposeView(activity)
        view.setContent {
            ContentCardList(
                modifier = Modifier,
                cardId = "offer",
                emptyText = "No messages",
                onDismiss = { card -> tapped.add(card); true },
                listStyling = ContentCardListStyling(),
                cardStyling = ContentCardStyling(),
            )
        }
        activity.setContentView(view)
        view.compose()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        val texts = view.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "20% off skincare", "Store hours")))
        assertTrue("no empty text while cards are shown", "No messages" !in texts)

        val node = view.findByText("Store hours")
        assertNotNull(view.dump(), node)
        var clickable = node
        while (clickable != null && clickable.onClick == null) clickable = clickable.parent
        assertNotNull("the card is tappable", clickable)
        clickable!!.click()
        assertEquals(listOf("card-news"), tapped.map { it.id })
    }
}
