// Stand-in for Play services measurement's client (zzdf, what FirebaseAnalytics sends through):
// f runs a task at once; the tasks record the events logged and the collection switch, so what
// the app sends can be read back.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class MeasurementClient {
    /** The events logged, in order: name and parameters. */
    val events: MutableList<Pair<String, Bundle>> = mutableListOf()

    /** Whether analytics collection is on (it is until the app turns it off). */
    var collectionEnabled: Boolean = true

    fun f(task: Runnable) {
        task.run()
    }
}
