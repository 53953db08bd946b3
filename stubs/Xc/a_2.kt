// Stand-in for Firebase Analytics (FirebaseAnalytics) under its obfuscated name Xc.a_2: a() is
// getInstance, and the field a is its measurement client (zzdf), which runs each task it is given
// (com.google.android.gms.internal.measurement.r0_2 logs an event, j0_2 sets collection on/off).
package Xc

import com.google.android.gms.internal.measurement.MeasurementClient

class a_2 private constructor() {
    @JvmField
    val a: MeasurementClient = MeasurementClient()

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun a(): a_2 = instance
    }
}
