package app.api3

import com.elvalin.mothership.model.ContentPage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Content pages from the Mothership API */
interface ContentPageApi {
    /**
     * Fetch a content page from the Mothership API by its slug
     *
     * @param storeCode The store code, e.g. GB
     * @param slug The content page slug
     */
    @GET("api/content/{storeCode}/contentpage/{slug}")
    suspend fun getContentPage(
        @Path("storeCode") storeCode: String,
        @Path("slug") slug: String,
    ): Response<ContentPage>
}
