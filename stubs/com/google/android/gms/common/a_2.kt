// Stand-in for Play services' GoogleApiAvailabilityLight under its obfuscated name (a_2; b its
// instance): b(context, minVersion) is isGooglePlayServicesAvailable. The measurement stand-ins are
// the services here, so they count as present (0 = SUCCESS).
@file:Suppress("ClassName")

package com.google.android.gms.common

import android.content.Context

open class a_2 {
    fun b(context: Context?, minApkVersion: Int): Int = 0

    companion object {
        @JvmField
        val b = a_2()
    }
}
