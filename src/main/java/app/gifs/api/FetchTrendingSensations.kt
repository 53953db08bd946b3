package app.gifs.api

import app.api2.ApiResponse

class FetchTrendingSensations(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * contentPreference is given already percent-encoded: %20 stands for the space between its two
     * words.
     */
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getFeedItem(
                storeCode = query.lowercase(),
                name = "trending%20sensations",
                id = binaryPref,
                destinations = null
            )
        )
    }
}
