/*
 * Builds a marketing subscription request for the email address with source ACCOUNT. It holds one
 * EMAIL and one SMS entry, each with a fixed consent message, its opt-in flag and its own method
 * name, and sends the request through updateMarketingSubscription under the id.
 */
package app.auth.remote

import com.elvalin.mothership.model.MarketingSubscriptionRequest
import com.elvalin.mothership.model.MarketingSubscriptionRequestData
import com.elvalin.mothership.model.MarketingSubscriptionRequestSubscriptions
import app.media.serialization.ApiResult
import kotlinx.coroutines.CoroutineScope

class UpdateMarketingCall(
    private val emailSubscribed: Boolean,
    private val smsSubscribed: Boolean,
    private val email: String,
    private val repository: AuthRepository,
    private val id: String,
) : suspend (CoroutineScope) -> ApiResult {
    override suspend fun invoke(scope: CoroutineScope): ApiResult {
        // Both entries are always sent, so a false flag yields optIn false rather than dropping
        // the entry. For example, emailSubscribed=true and smsSubscribed=false send EMAIL optIn
        // true and SMS optIn false.
        val request =
            MarketingSubscriptionRequest(
                email = email,
                source = MarketingSubscriptionRequest.Source.ACCOUNT,
                subscriptions =
                    MarketingSubscriptionRequestSubscriptions(
                        EMAIL =
                            MarketingSubscriptionRequestData(
                                subscriptionMessage = "I would like to receive emails",
                                optIn = emailSubscribed,
                                optInMethod = "email",
                            ),
                        SMS =
                            MarketingSubscriptionRequestData(
                                optIn = smsSubscribed,
                                subscriptionMessage = "I would like to receive text messages",
                                optInMethod = "sms",
                            ),
                    ),
            )
        // The cast throws unless the call yields a non-null ApiResult, so callers only ever
        // receive that type.
        return repository.dataSource.updateMarketingSubscription(id, request) as ApiResult
    }
}
