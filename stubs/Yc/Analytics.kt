// Stands in for Firebase's analytics connector under the obfuscated package Yc: b_2 is the
// AnalyticsConnector interface components are looked up by, c_2 the connector that logs events.
@file:Suppress("ClassName")

package Yc

import android.os.Bundle

interface b_2

abstract class c_2 : b_2 {
    /** logEvent(origin, name, params). */
    abstract fun a(origin: String, name: String?, params: Bundle)
}
