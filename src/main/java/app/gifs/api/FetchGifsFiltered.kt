/*
 * Fetches one upcoming feed item by id for the lowercased store code, passing the from, to and
 * destinations filters all as null, then converts the reply through toResult.
 */
package app.gifs.api

import app.api2.ApiResponse

class FetchGifsFiltered(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getUpcomingFeedItem(
                storeCode = query.lowercase(),
                id = binaryPref,
                from = null,
                to = null,
                destinations = null
            )
        )
    }
}
