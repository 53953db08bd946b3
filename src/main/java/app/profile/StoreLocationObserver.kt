/*
 * Reads the saved store location from the settings repository once and passes it to
 * storeLocationLiveData's k.
 */
package app.profile

import androidx.lifecycle.c0_2
import app.prefs.sync.SettingsRepository
import app.prefs.sync.StoreLocationData

suspend fun StoreLocationObserver(
    userDataStoreRepository: SettingsRepository,
    storeLocationLiveData: c0_2<StoreLocationData>,
) {

    val storeLocation = userDataStoreRepository.getStoreLocation()
    storeLocationLiveData.k(storeLocation)
}
