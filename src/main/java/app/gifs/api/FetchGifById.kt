package app.gifs.api

class FetchGifById(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    /**
     * Only the lowercased query and binaryPref are sent to this endpoint.
     */
    suspend fun execute(): Result<Unit> {
        return apiClients.apiService.toResult(
            apiClients.getService().getThemedSection(
                query = query.lowercase(),
                binaryPref = binaryPref
            )
        )
    }
}
