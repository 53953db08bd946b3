package analytics.schema

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import app.dispatch.AnalyticsTracker
import kotlinx.coroutines.delay
import of.c_2 as SaveEvent

internal suspend fun LifecycleResumeJob(delayMillis: Long, lifecycle: Lifecycle, tracker: AnalyticsTracker, event: SaveEvent) {
    // A zero or negative delay skips the wait entirely.
    if (delayMillis > 0) {
        delay(delayMillis)
    }
    // Runs the tracking once the lifecycle is at least resumed
    lifecycle.withResumed { tracker.logEvent(event) }
}
