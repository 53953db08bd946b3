package app.flow

import android.app.Activity
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A web link opens in a Custom Tab: the browser gets the link, the app's toolbar colour made opaque,
 * the session extra that marks a Custom Tab, and the device language as Accept-Language.
 * (Entered at ContentIntents: its in-app-message caller waits on the app shell.)
 */
@RunWith(RobolectricTestRunner::class)
class ContentIntentsTest {
    @Test
    fun linkOpensInACustomTabWithTheAppColours() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = Uri.parse("https://www.shop.example/uk/offers")

        ContentIntents.openCustomTab(activity, uri)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW", started.action)
        assertEquals(uri, started.data)
        val toolbar = started.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0)
        assertEquals(0xFF000000.toInt(), toolbar and 0xFF000000.toInt())
        assertEquals(toolbar, started.getIntExtra("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", 0))
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"))
        val headers = started.getBundleExtra("com.android.browser.headers")!!
        assertTrue(headers.getString("Accept-Language")!!.isNotEmpty())
    }
}
