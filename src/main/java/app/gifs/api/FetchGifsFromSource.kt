/*
 * Uses the second lazily built service to request upcoming masterclasses, passing binaryPref as
 * destinations and the lowercased query as store code.
 */
package app.gifs.api

import app.api2.ApiResponse

class FetchGifsFromSource(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.sourceLazy.value.getUpcomingMasterclass(
                storeCode = query.lowercase(),
                destinations = binaryPref
            )
        )
    }
}
