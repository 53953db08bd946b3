package app.bridge3

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The web screens' page listener (TypedDelegate kind 29, as BasketWebFragment makes it): the
 * progress bar shows while a page loads and hides when it has loaded, and the web view's user agent
 * gets the app's marker once, however many pages load.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageProgressTest {
    @Test
    fun progressFollowsThePageAndTheUserAgentIsTaggedOnce() {
        val context = RuntimeEnvironment.getApplication()
        val progress = ProgressBar(context)
        val webView = WebView(context)
        val plainAgent = webView.settings.userAgentString
        val listener = TypedDelegate(29, progress)

        listener.onPageLoading(webView)
        assertEquals(View.VISIBLE, progress.visibility)

        listener.onPageLoaded(webView)
        assertEquals(View.GONE, progress.visibility)
        val tagged = plainAgent + " CTWebViewApp " + context.getString(2132017193) + "/1.47.0"
        assertEquals(tagged, webView.settings.userAgentString)

        listener.onPageLoading(webView)
        listener.onPageLoaded(webView)
        assertEquals(tagged, webView.settings.userAgentString)
    }
}
