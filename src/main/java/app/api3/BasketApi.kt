/*
 * Declares Retrofit suspend calls for a store's basket: reading the item count, setting a
 * product's quantity and adding a product by SKU. Each call passes the caller's Authorization
 * value and the store code.
 */
package app.api3

import com.elvalin.mothership.model.AddBasketProductSimple
import com.elvalin.mothership.model.LightBasket
import com.elvalin.mothership.model.Quantity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BasketApi {
    @GET("api/resources/{storeCode}/basket/count")
    suspend fun getBasketCount(
        @Path("storeCode") storeCode: String,
        @Header("Authorization") authorization: String,
    ): Response<LightBasket>

    /**
     * This returns the updated LightBasket, the same type the count call returns, so the new count
     * comes with the response.
     */
    @PUT("api/resources/{storeCode}/basket/light/{productId}")
    suspend fun updateBasketProductQuantity(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Path("productId") productId: String,
        @Body quantity: Quantity,
    ): Response<LightBasket>

    /**
     * Adding returns Unit, so unlike the quantity update, the new count is not in the response.
     */
    @POST("api/resources/{storeCode}/basket/{sku}")
    suspend fun addBasketProduct(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Path("sku") sku: String,
        @Body body: AddBasketProductSimple
    ): Response<Unit>
}
