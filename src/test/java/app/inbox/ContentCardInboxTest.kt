package app.inbox

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import app.contentcards2.InboxBrazeFragmentArgs
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import app.deeplink.AppStart.shown
import app.magic.activity.bottomNavView
import app.message.InboxLoaded
import kotlinx.coroutines.flow.first
import com.elvalin.magic.R
import com.elvalin.magic.notifications.inboxbraze.InboxBrazeFragment
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.model.readstate.ReadState
import com.braze.Braze
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Braze content cards become inbox messages (app.compat.PlatformAdapter's card mapper): newest
 * first, created seconds as milliseconds, a clipboard code taking the place of the card's link,
 * read cards marked seen, dismissed cards left out.
 */
@RunWith(RobolectricTestRunner::class)
class ContentCardInboxTest {
    /** The inbox from a link naming a card: the cards listed, the named card highlighted, a swiped card dismissed and gone on refresh. */
    @Test
    fun theInboxOpensFromALinkAndASwipedCardIsGoneOnRefresh() {
        Braze.clearInstance()
        prepare()
        val inbox = shown(open("https://www.shop.example/account/account/inbox/offer")) as InboxBrazeFragment
        assertEquals("offer", InboxBrazeFragmentArgs.fromBundle(inbox.requireArguments()).id)
        val list = inbox.requireView().findViewById<ComposeView>(R.id.inbox_compose_view)!!
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Welcome", "20% off skincare", "Store hours")))
        // The card the link names is drawn with the highlight styling, the others with the inbox's own.
        fun styling(title: String) =
            generateSequence(list.findByText(title)) { it.parent }.firstNotNullOf { it.properties["ContentCardStyling"] } as ContentCardStyling
        assertEquals(TextAlign.Left, styling("20% off skincare").textAlign)
        assertEquals(listOf(1, 1), listOf(styling("Welcome").titleMaxLines, styling("Store hours").titleMaxLines))

        list.findByText("Store hours")!!.dismiss()
        assertTrue(Braze.getInstance(inbox.requireContext()).cachedContentCards!!.none { it.id == "card-news" })
        list.root.all().first { it.kind == "PullToRefreshBox" }.dismiss()
        app.deeplink.AppStart.idle()
        assertFalse(list.texts().toString(), "Store hours" in list.texts())
    }

    /** A tapped card opens its link's screen (its url a path on the web host), as an in-app message's link button does. */
    @Test
    fun aTappedCardOpensItsLink() {
        Braze.clearInstance()
        prepare()
        val activity = open("https://www.shop.example/account/account/inbox/offer")
        val list = shown(activity).requireView().findViewById<ComposeView>(R.id.inbox_compose_view)!!
        assertTrue(list.findByText("Welcome")!!.click())
        app.deeplink.AppStart.idleUntil { shown(activity) is ShopProductWebFragment }
        val product = shown(activity)
        assertEquals(ShopProductWebFragment::class.java, product.javaClass)
        assertTrue(product.arguments.toString(), product.requireArguments().getString("link")!!.endsWith("/product/lipstick-red"))
    }

    /** Unread messages badge the account tab; seeing the account tab keeps the time as "last seen" and clears it. */
    @Test
    fun theAccountBadgeShowsUnreadMessagesUntilTheAccountTabIsSeen() {
        Braze.clearInstance()
        // With consent and notifications allowed, the Braze session opens and its cards arrive.
        prepare(trackingConsent = true)
        kotlinx.coroutines.runBlocking { app.deeplink.AppStart.settings.savePushNotification(true, "onboarding") }
        val nav = open(null).binding!!.bottomNavView
        app.deeplink.AppStart.idleUntil { nav.getBadge(R.id.account_nav)?.isVisible == true }
        assertTrue(nav.getBadge(R.id.account_nav)!!.isVisible)
        nav.findViewById<android.view.View>(R.id.account_nav)!!.performClick()
        app.deeplink.AppStart.idle()
        val lastSeen = kotlinx.coroutines.runBlocking {
            app.deeplink.AppStart.settings.dataStore.data.first()[androidx.datastore.preferences.core.longPreferencesKey("inboxMeLastSeen")]
        }
        assertTrue(lastSeen != null && lastSeen > 0)
        assertFalse(nav.getBadge(R.id.account_nav)!!.isVisible)
    }

    @Test
    fun contentCardsBecomeInboxMessages() {
        Braze.clearInstance()
        val app = RuntimeEnvironment.getApplication()
        val inbox = InboxManager(app)
        val braze = Braze.getInstance(app)
        braze.cachedContentCards!!.first { it.id == "card-news" }.isIndicatorHighlighted = true
        braze.cachedContentCards!!.first { it.id == "card-welcome" }.isDismissed = true
        braze.requestContentCardsRefresh()

        val messages = (inbox.inboxResult.value as InboxLoaded).messages
        assertEquals(listOf("card-look", "card-news", "card-offer"), messages.map { it.messageId })

        val look = messages[0]
        assertEquals(1765300000000L, look.timestamp)
        assertEquals("", look.title)
        assertEquals(BrazeInAppAction.Link("https://www.shop.example/looks", "https://www.shop.example/looks"), look.action)

        assertEquals(listOf(ReadState.SEEN), messages[1].tags)
        assertNull(messages[1].imageUrl)

        val offer = messages[2]
        assertEquals("offer", offer.internalId)
        assertEquals(BrazeInAppAction.CopyToClipboard("", "SKIN20"), offer.action)
    }
}
