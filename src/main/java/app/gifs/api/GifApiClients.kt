/*
 * Kotlin lazy builds each Retrofit-backed service from RetrofitServiceModule once, on first
 * access, then reuses it for later calls.
 */
package app.gifs.api

import app.api2.ShopApi
import app.api3.CalendarApi

class GifApiClients(
    val apiService: ShopApi
) {
    private val serviceLazy = lazy {
        RetrofitServiceModule(apiService).provideGiphyService()
    }

    fun getService(): CalendarApi = serviceLazy.value

    val sourceLazy = lazy {
        RetrofitServiceModule(apiService).provideMasterclassService()
    }
}
