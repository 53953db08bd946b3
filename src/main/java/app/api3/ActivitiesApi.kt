/*
 * Declares one Retrofit suspend GET that fetches a store's calendar activities, passing the
 * caller's Authorization value through unchanged.
 */
package app.api3

import com.elvalin.mothership.model.Activities
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ActivitiesApi {
    @GET("calendar/{storeCode}/activities")
    suspend fun getActivities(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
    ): Response<Activities>
}
