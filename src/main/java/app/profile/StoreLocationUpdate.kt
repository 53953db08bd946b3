/*
 * Pairs a store location with whether applying it needs an app restart.
 */
package app.profile

import app.prefs.sync.StoreLocationData

data class StoreLocationUpdate(
    val storeLocationData: StoreLocationData,
    val appRestartRequired: Boolean
)
