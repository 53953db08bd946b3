package app.api3

import com.elvalin.mothership.model.CollectionView
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A single collectionId still returns a List of CollectionView, which may be empty.
 */
interface CollectionApi {
    /** Fetch a collection from the Mothership API by its ID */
    @GET("api/collection/{storeCode}/{collectionId}")
    suspend fun getCollection(
        @Path("storeCode") storeCode: String,
        @Path("collectionId") collectionId: String,
    ): Response<List<CollectionView>>
}
