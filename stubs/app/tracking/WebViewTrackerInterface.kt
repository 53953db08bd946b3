// Stands in for the Snowplow Android tracker's web-view interface (the object a hybrid page's
// Snowplow WebView tracker calls as "SnowplowWebInterface"): the page's events are recorded.
package app.tracking

import android.webkit.JavascriptInterface

class WebViewTrackerInterface {
    /** Each call the page made: the method name and its arguments, in order. */
    val calls = mutableListOf<Pair<String, List<String?>>>()

    @JavascriptInterface
    fun trackSelfDescribingEvent(event: String?, context: String?, trackers: String?) {
        calls.add("trackSelfDescribingEvent" to listOf(event, context, trackers))
    }

    @JavascriptInterface
    fun trackStructEvent(event: String?, context: String?, trackers: String?) {
        calls.add("trackStructEvent" to listOf(event, context, trackers))
    }

    @JavascriptInterface
    fun trackScreenView(event: String?, context: String?, trackers: String?) {
        calls.add("trackScreenView" to listOf(event, context, trackers))
    }

    @JavascriptInterface
    fun trackPageView(event: String?, context: String?, trackers: String?) {
        calls.add("trackPageView" to listOf(event, context, trackers))
    }
}
