package app.gifs.api

class FetchGifsFiltered(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * Unlike the other calls, audioSource is null here rather than "App"; limit and offset are
     * null too.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getUpcomingFeedItem(
                query = query.lowercase(),
                binaryPref = binaryPref,
                limit = null,
                offset = null,
                audioSource = null
            )
        )
    }
}
