/*
 * Runs one small startup step chosen by kind. Kind 0 does nothing, kinds 1 to 3 touch a static
 * field or call a static method, and any other value registers a LifecycleTracker and records in
 * its state whether that worked.
 */
package app.tasks

import androidx.lifecycle.j0_2

import app.logging.LogUtil
import app.tracking.LifecycleTracker
import app.tracking.TrackerState

import com.appsflyer.internal.AFj1uSDK
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

class StartupTaskRunnable(val kind: Int) : Runnable {

    private fun doNothing() {}

    override fun run() {
        when (kind) {
            0 -> {}
            1 -> {
                // Only reads the receiver's static field.
                val registry = AlarmManagerSchedulerBroadcastReceiver.a
            }
            2 -> {
                AFj1uSDK.a()
            }
            3 -> {
                DefaultInAppMessageViewWrapper.k()
            }
            else -> {
                // A NoClassDefFoundError, raised when the lifecycle class is missing at run time,
                // sets the state to NONE instead of COMPLETE and logs the reason.
                try {
                    j0_2.i.f.a(LifecycleTracker())
                    LifecycleTracker.state = TrackerState.COMPLETE
                } catch (e: NoClassDefFoundError) {
                    val util = LifecycleTracker.util
                    LifecycleTracker.state = TrackerState.NONE
                    LogUtil.log("b", "Class 'ProcessLifecycleOwner' not found. The tracker can't track lifecycle events.")
                }
            }
        }
    }
}
