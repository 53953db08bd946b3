package analytics.schema

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import app.dispatch.AnalyticsTracker
import coroutines.CoroutineLauncher
import events.SaveEvent

internal suspend fun LifecycleResumeJob(delayMillis: Long, lifecycleOwner: Lifecycle, tracker: AnalyticsTracker, observer: SaveEvent) {
    // A zero or negative delay skips the wait entirely.
    if (delayMillis > 0) {
        CoroutineLauncher.delay(delayMillis)
    }
    // Runs the tracking once the lifecycle is at least resumed
    lifecycleOwner.withResumed { tracker.track(observer) }
}
