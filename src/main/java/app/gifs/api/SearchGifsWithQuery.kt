package app.gifs.api

class SearchGifsWithQuery(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * The query is lowercased, and only the first page of 30 results is asked for.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getFeed(
                query = query.lowercase(),
                limit = 30,
                offset = 0,
                audioSource = "App",
                binaryPref = binaryPref
            )
        )
    }
}
