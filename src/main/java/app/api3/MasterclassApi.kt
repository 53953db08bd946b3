package app.api3

import com.elvalin.mothership.model.Masterclass
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No Authorization header is sent, and a null destinations leaves the query parameter out.
 */
interface MasterclassApi {
    /**
     * Fetch the latest upcoming Masterclass from the Mothership API
     *
     * @param storeCode The store code, e.g. GB
     * @param destinations Optional destinations filter
     */
    @GET("calendar/{storeCode}/masterclass/upcoming")
    suspend fun getUpcomingMasterclass(
        @Path("storeCode") storeCode: String,
        @Query("destinations") destinations: String?,
    ): Response<Masterclass>
}
