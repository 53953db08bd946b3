package app.gifs.api

class FetchGifsByCategory(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * The query is sent lowercased, with no limit and a null offset.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getLatestFeedItem(
                query = query.lowercase(),
                binaryPref = binaryPref,
                offset = null
            )
        )
    }
}
