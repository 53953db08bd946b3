package app.gifs.api

class FetchGifsByTag(
    private val apiClients: GifApiClients,
    private val query: String
) {
    /**
     * Limit and offset are both null, so this call asks for no page size.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getUpcomingFeed(
                query = query.lowercase(),
                limit = null,
                offset = null,
                audioSource = "App"
            )
        )
    }
}
