package chat.zendesk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.VendorCalls
import zendesk.android.Zendesk

/**
 * The support chat as the app's component builds it (ServiceProvider's chat binding): the manager
 * starts Zendesk, the account screen's chat entry sees it enabled, and signing out ends the user's
 * chat session; a chat that never came up is not signed out of.
 */
@RunWith(RobolectricTestRunner::class)
class ZendeskChatManagerTest {
    @Before
    fun setUp() {
        Zendesk.invalidate()
        VendorCalls.clear()
    }

    @Test
    fun theChatStartsWithTheManagerAndLogoutEndsItsSession() = runBlocking {
        val manager = ZendeskChatManager(RuntimeEnvironment.getApplication())
        assertTrue(manager.enabled)
        val calls = VendorCalls.of("zendesk").map { it.name }
        assertEquals(listOf("initialize", "addEventListener"), calls)
        assertEquals("magic-support-channel", VendorCalls.of("zendesk").first().args.single())

        manager.logout()
        assertEquals("logoutUser", VendorCalls.of("zendesk").last().name)
    }

    @Test
    fun aChatThatFailedToStartIsNotLoggedOut() = runBlocking {
        val manager = ZendeskChatManager(RuntimeEnvironment.getApplication())
        ZendeskInitCallback(manager).onFailure(IllegalStateException("no network"))
        assertFalse(manager.enabled)
        VendorCalls.clear()
        manager.logout()
        assertTrue(VendorCalls.of("zendesk").isEmpty())
    }
}
