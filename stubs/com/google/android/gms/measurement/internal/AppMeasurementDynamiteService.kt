// Stand-in for Play services' AppMeasurementDynamiteService: e its measurement core, null until the
// service is initialised.
package com.google.android.gms.measurement.internal

open class AppMeasurementDynamiteService {
    @JvmField
    var e: Ab.p0_2? = null
}
