/*
 * Drives a received push end to end: prepare and open(null) put a launcher activity up, and a
 * Robolectric-built messaging service takes a RemoteMessage made from a plain Bundle. The shadow
 * NotificationManager exposes what was posted. Sending the content intent routes inside that
 * activity, which idleUntil waits for, and VendorCalls records the calls handed to attribution.
 */
package app.braze

import android.app.NotificationManager
import android.os.Bundle
import app.analytics.channel.EmsChannel
import app.deeplink.AppStart.app
import app.deeplink.AppStart.idleUntil
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import app.deeplink.AppStart.shown
import com.elvalin.magic.deeplinking.data.braze.MagicPushMessagingService
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.VendorCalls

/**
 * Push: a Braze push received by the app's messaging service shows a notification on
 * the app's channel; opening it routes to its deep link and hands its attribution link to
 * AppsFlyer; a new token reaches attribution.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * Clears the recorded vendor calls so the single() and last lookups below see only this test's
     * calls.
     */
    @After
    fun tearDown() = VendorCalls.clear()

    @Test
    fun aPushShowsANotificationAndOpeningItRoutesToItsLink() {
        prepare()
        val activity = open(null)
        val service = Robolectric.buildService(MagicPushMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("_ab", "true")
            putString("t", "New shades")
            putString("a", "Lipstick red is back")
            putString("ab_nc", EmsChannel.SHOP.value)
            putString("uri", "magic://shop/product/lipstick-red")
            // The JSON in extra carries the link that the assertion below expects as the first
            // argument of performOnAppAttribution.
            putString("extra", """{"af_push_link":"https://magic.onelink.example/push1"}""")
        }
        service.onMessageReceived(RemoteMessage(data))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals(EmsChannel.SHOP.value, notification.channelId)
        assertEquals("New shades", notification.extras.getString("android.title"))
        // Filtering to the shop channel's id checks that this channel is registered exactly once.
        assertEquals(listOf(EmsChannel.SHOP.value), notifications.notificationChannels.map { it.id }.filter { it == EmsChannel.SHOP.value })

        notification.contentIntent.send()
        // Routing lands on the main looper later, so the looper is idled until the product screen
        // shows, for at most 10 s.
        idleUntil { shown(activity) is ShopProductWebFragment }
        val product = shown(activity)
        assertEquals(ShopProductWebFragment::class.java, product.javaClass)
        assertEquals(
            "https://magic.onelink.example/push1",
            VendorCalls.of("appsflyer").single { it.name == "performOnAppAttribution" }.args[0],
        )

        service.onNewToken("token-2")
        assertEquals("token-2", VendorCalls.of("appsflyer").last { it.name == "updateServerUninstallToken" }.args[0])
    }
}
