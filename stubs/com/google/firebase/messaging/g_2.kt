// Stand-in for the Firebase analytics connector R8 named com.google.firebase.messaging.g_2: o(bundle)
// logs the Crashlytics "_ae" event. Plain stand-in: the events are kept in order.
package com.google.firebase.messaging

import android.os.Bundle

open class g_2 {
    @JvmField val logged = ArrayList<Bundle?>()
    open fun o(bundle: Bundle?) { logged.add(bundle) }
}
