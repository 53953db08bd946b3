/*
 * Requests one themed section by id from the lazily built CalendarApi, sending the query
 * lowercased as store code, then converts the reply through ShopApi.toResult.
 */
package app.gifs.api

import app.api2.ApiResponse

class FetchGifById(
    private val apiClients: GifApiClients,
    private val query: String,
    private val binaryPref: String
) {
    suspend fun execute(): ApiResponse {
        return apiClients.apiService.toResult(
            apiClients.getService().getThemedSection(
                storeCode = query.lowercase(),
                id = binaryPref
            )
        )
    }
}
