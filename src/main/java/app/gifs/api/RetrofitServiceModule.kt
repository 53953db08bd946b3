package app.gifs.api

import app.api2.ShopApi
import app.api3.CalendarApi
import app.api3.MasterclassApi

/** Makes the calendar services of the backend client: the feeds and the masterclass. */
class RetrofitServiceModule(private val apiService: ShopApi) {
    fun provideGiphyService(): CalendarApi = apiService.create(CalendarApi::class.java)

    fun provideMasterclassService(): MasterclassApi = apiService.create(MasterclassApi::class.java)
}
