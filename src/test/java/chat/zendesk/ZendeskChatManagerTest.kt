/*
 * Checks the chat manager three ways: from the account screen's chat entry opened by a deep link,
 * by building it directly and logging out, and after a failed start. Each test begins with an
 * empty VendorCalls record. Assertions read the recorded "zendesk" calls by name, order and
 * argument, so the order of the manager's calls matters.
 */
package chat.zendesk

import app.account.AccountFragment2
import app.binding.DashboardBinding
import app.deeplink.AppStart.idle
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
    fun setUp() = VendorCalls.clear()

    @Test
    fun theAccountsChatEntryStartsAChatSession() {
        prepare()
        val activity = open("https://www.shop.example/account/account")
        // Walks depth-first through each child fragment manager, so the account fragment is found
        // however deeply it is nested.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val account = all(activity.supportFragmentManager).filterIsInstance<AccountFragment2>().single()
        // The binding field is private, so it is read by reflection; renaming that field breaks
        // this test.
        val binding = AccountFragment2::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(account) as DashboardBinding
        binding.pointsItem.performClick()
        idle()
        // The points item is the chat entry here, and its click must end with a showMessaging
        // call.
        assertEquals("showMessaging", VendorCalls.of("zendesk").last().name)
    }

    @Test
    fun theChatStartsWithTheManagerAndLogoutEndsItsSession() = runBlocking {
        Zendesk.invalidate()
        val manager = ZendeskChatManager(RuntimeEnvironment.getApplication())
        assertTrue(manager.enabled)
        val calls = VendorCalls.of("zendesk").map { it.name }
        // Building the manager alone must record exactly these two calls, initialize first.
        assertEquals(listOf("initialize", "addEventListener"), calls)
        assertEquals("magic-support-channel", VendorCalls.of("zendesk").first().args.single())

        manager.logout()
        assertEquals("logoutUser", VendorCalls.of("zendesk").last().name)
    }

    @Test
    fun aChatThatFailedToStartIsNotLoggedOut() = runBlocking {
        Zendesk.invalidate()
        val manager = ZendeskChatManager(RuntimeEnvironment.getApplication())
        // Runs the init callback's failure path by hand; after it, enabled must be false.
        ZendeskInitCallback(manager).onFailure(IllegalStateException("no network"))
        assertFalse(manager.enabled)
        // After clearing, any later zendesk call could only come from logout.
        VendorCalls.clear()
        manager.logout()
        assertTrue(VendorCalls.of("zendesk").isEmpty())
    }
}
