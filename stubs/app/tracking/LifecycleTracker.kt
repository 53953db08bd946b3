package app.tracking

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Stands in for the Snowplow tracker's ProcessObserver (the process lifecycle observer its
 * lifecycle autotracking registers with ProcessLifecycleOwner), under the name app.tasks'
 * start-up runnable calls it by: registering it records the initialisation [state]; the
 * foreground/background events it would send are not tracked here.
 */
class LifecycleTracker : DefaultLifecycleObserver {
    companion object {
        /** The observer's log tag. */
        @JvmField
        val util: String = "ProcessObserver"

        @JvmStatic
        var state: TrackerState = TrackerState.NONE
    }
}

/** The observer's initialisation state. */
enum class TrackerState { NONE, COMPLETE }
