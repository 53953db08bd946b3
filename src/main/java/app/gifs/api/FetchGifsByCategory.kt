/*
 * Fetches the latest feed item by id with no destination filter; the query is lowercased into the
 * store code, so "UK" is sent as "uk".
 */
package app.gifs.api

import app.api2.ApiResponse

class FetchGifsByCategory(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getLatestFeedItem(
                storeCode = query.lowercase(),
                id = binaryPref,
                destinations = null
            )
        )
    }
}
