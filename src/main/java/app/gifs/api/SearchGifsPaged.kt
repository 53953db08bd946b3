/*
 * Requests the first page of the latest feed, up to 30 items from offset 0, for the lowercased
 * store code and the "App" destination.
 */
package app.gifs.api

import app.api2.ApiResponse

class SearchGifsPaged(
    private val apiClients: GifApiClients,
    private val query: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getLatestFeed(
                storeCode = query.lowercase(),
                max = 30,
                offset = 0,
                destinations = "App"
            )
        )
    }
}
