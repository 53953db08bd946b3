/*
 * Turns a WorkManager constraints tracker into a one-shot wait: the flow from track() for the
 * given WorkSpec is logged on each change, narrowed to ConstraintsNotMet states, and the first
 * such state ends the wait by yielding its reason.
 */
@file:JvmName("ConstraintTrackingHelper")

package app.constraints2

import androidx.work.Logger
import app.constraints.ConstraintsNotMet
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/**
 * Log tag used for the debug line written on every state the tracker flow emits.
 */
@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Suspends until the constraints tracked for [workSpec] are reported as not met
 * and returns the reported reason.
 */
suspend fun trackConstraint(
    tracker: WorkConstraintsTracker,
    workSpec: WorkSpec,
): Int {
    // The flow is cold, so tracking begins only when first() below collects it.
    val trackers = tracker.track(workSpec)
    val listenerFlow = trackers.onEach { Logger.get().debug(TAG, "Constraints changed for $workSpec") }
    val constraints = listenerFlow.filterIsInstance<ConstraintsNotMet>()

    // States other than ConstraintsNotMet are logged and dropped; if the flow completes before one
    // arrives, first() throws NoSuchElementException instead of returning.
    val trackingConstraint = constraints.first()
    return trackingConstraint.reason
}
