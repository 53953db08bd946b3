/*
 * Requests the first 30 feed items from offset 0 for the lowercased store code and the "App"
 * destination, with binaryPref as the feed name.
 */
package app.gifs.api

import app.api2.ApiResponse

class SearchGifsWithQuery(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getFeed(
                storeCode = query.lowercase(),
                max = 30,
                offset = 0,
                destinations = "App",
                name = binaryPref
            )
        )
    }
}
