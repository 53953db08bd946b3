package app.api3

import com.elvalin.mothership.model.MarketingSubscriptionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The response has no body to read; only its status shows whether the preference was accepted.
 */
interface MarketingSubscriptionApi {
    /**
     * Indicates user marketing subscription preference
     *
     * @param storeCode The store code, e.g. GB
     * @param requestBody Marketing subscription preference
     * @param authorization An access token
     */
    @PUT("api/resources/{storeCode}/marketing/subscription")
    suspend fun updateMarketingSubscription(
        @Header("Authorization") authorization: String,
        @Path("storeCode") storeCode: String,
        @Body requestBody: MarketingSubscriptionRequest?,
    ): Response<Unit>
}
