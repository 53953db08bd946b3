package app.gifs.api

class FetchGifsFromSource(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * Uses the sourceLazy service instead of getService(), so that service is built on first use.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.sourceLazy.value.getUpcomingMasterclass(
                query = query.lowercase(),
                binaryPref = binaryPref
            )
        )
    }
}
