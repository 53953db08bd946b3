// Stand-in for Braze's IBrazeGeofenceLocationUpdateListener.
package com.braze.managers

import com.braze.models.outgoing.BrazeLocation

fun interface IBrazeGeofenceLocationUpdateListener {
    fun onLocationUpdate(location: BrazeLocation)
}
