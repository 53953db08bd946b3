/*
 * Fetches the upcoming feed for the lowercased store code, leaving the from and to bounds null and
 * limiting destinations to "App".
 */
package app.gifs.api

import app.api2.ApiResponse

class FetchGifsByTag(
    private val apiClients: GifApiClients,
    private val query: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getUpcomingFeed(
                storeCode = query.lowercase(),
                from = null,
                to = null,
                destinations = "App"
            )
        )
    }
}
