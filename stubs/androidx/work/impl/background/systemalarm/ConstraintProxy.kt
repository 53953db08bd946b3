// Stands in for WorkManager's constraint proxy receivers (androidx.work, not served): the four
// proxies the update receiver enables or disables, and the update receiver's log tag (a).
package androidx.work.impl.background.systemalarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class ConstraintProxy : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    class BatteryNotLowProxy : ConstraintProxy()
    class BatteryChargingProxy : ConstraintProxy()
    class StorageNotLowProxy : ConstraintProxy()
    class NetworkStateProxy : ConstraintProxy()
}

class ConstraintProxyUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    companion object {
        @JvmField
        val a = "ConstrntProxyUpdtRecvr"
    }
}
