package app.gifs.api

import app.api2.ApiResponse

class FetchTrendingSensations(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * The feed's name goes as plain text: the path value is not declared encoded, so Retrofit
     * percent-encodes its space (an already encoded "%20" would reach the server as "%2520").
     */
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getFeedItem(
                storeCode = query.lowercase(),
                name = "trending sensations",
                id = binaryPref,
                destinations = null
            )
        )
    }
}
