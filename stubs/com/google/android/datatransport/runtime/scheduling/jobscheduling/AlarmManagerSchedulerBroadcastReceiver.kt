// Stand-in for Firebase transport's AlarmManagerSchedulerBroadcastReceiver; a is its (obfuscated)
// static field the code reads; alarms it receives are recorded under "firebase".
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import standin.VendorCalls

class AlarmManagerSchedulerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        VendorCalls.record("firebase", "transport.alarm", intent.data?.toString())

    companion object {
        @JvmField
        var a: Any? = null
    }
}
