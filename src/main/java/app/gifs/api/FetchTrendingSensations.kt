package app.gifs.api

class FetchTrendingSensations(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * contentPreference is given already percent-encoded: %20 stands for the space between its two
     * words.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getFeedItem(
                query = query.lowercase(),
                contentPreference = "trending%20sensations",
                binaryPref = binaryPref,
                offset = null
            )
        )
    }
}
