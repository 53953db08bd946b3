package app.bridge2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.O_2
import app.analytics.AnalyticsProvider

/**
 * The provider's event tracking in the form HeroImageLoader calls it: [event] goes to the Snowplow
 * tracker's trackEvent for [owner]; a slide without an event sends nothing.
 */
fun AnalyticsProvider.trackEvents(event: of.c_2?, owner: O_2) {
    if (event != null) tracker.trackEvent(event, owner as? LifecycleOwner)
}
