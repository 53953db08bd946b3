/*
 * Posts consentRequest for key via reviewService.postConsent directly, without executeRequest;
 * toResult wraps the response.
 */
package app.api2

import com.elvalin.mothership.model.ConsentRequest

class SubmitConsentCall(private val client: ShopApi, private val key: String, private val consentRequest: ConsentRequest) {

    suspend operator fun invoke() =
        client.toResult(client.reviewService.postConsent(key, consentRequest))
}
