package app.inbox

import app.message.InboxLoaded
import app.model.readstate.ReadState
import com.braze.Braze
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
