package app.gifs.api

class SearchGifsPaged(
    private val apiClients: GifApiClients,
    private val query: String
) {
    /**
     * Same first page of 30 as the query search, but binaryPref is not sent.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getLatestFeed(
                query = query.lowercase(),
                limit = 30,
                offset = 0,
                audioSource = "App"
            )
        )
    }
}
