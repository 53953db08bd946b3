/*
 * Reads the saved store location from the view model's settings repository and stores it in
 * result.a.
 */
package app.profile

import kotlin.jvm.internal.L_2
import app.prefs.sync.StoreLocationData

suspend fun StoreLocationFetcher(
    result: L_2,
    viewModel: StoreLocationViewModel
) {

    result.a = viewModel.userDataStoreRepository.getStoreLocation()
}
