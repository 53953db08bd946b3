/*
 * Updates the marketing subscription within executeRequest(key); toResult wraps the response.
 */
package app.api2

import com.elvalin.mothership.model.MarketingSubscriptionRequest

class SubmitMarketingWrapperCall(private val client: ShopApi, private val key: String, private val subscriptionRequest: MarketingSubscriptionRequest) {

    suspend operator fun invoke() =
        client.executeRequest(key) { service ->
            client.toResult(client.profileService.updateMarketingSubscription(service, key.lowercase(), subscriptionRequest))
        }
}
