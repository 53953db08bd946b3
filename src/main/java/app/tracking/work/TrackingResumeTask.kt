package app.tracking.work

import app.dispatch.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started in the Snowplow tracker's scope each time the user's tracking consent turns on (after
 * the tracker's session and emitter are resumed). The first commit gives it no further work: it
 * only logs that tracking resumed for [tracker].
 */
class TrackingResumeTask(
    private val tracker: AnalyticsTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bj.c_2.a.b("tracking resumed: $tracker")
    }
}
