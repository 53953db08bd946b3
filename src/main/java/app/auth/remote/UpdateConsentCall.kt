/*
 * Builds a consent request with an email and an SMS opt-in entry and sends it through
 * updateConsent under the given id, returning the backend's result unmapped. Unlike
 * AuthRepository.getUserAccountEmail, neither entry can be left out, and the call takes no
 * coroutine scope.
 */
package app.auth.remote

import com.elvalin.mothership.model.ConsentRequest
import com.elvalin.mothership.model.ConsentRequestConsentEntries
import com.elvalin.mothership.model.DeviceConsentData

class UpdateConsentCall(
    private val emailOptIn: Boolean,
    private val email: String,
    private val smsOptIn: Boolean,
    private val repository: AuthRepository,
    private val id: String,
) {
    suspend operator fun invoke(): Any? {
        // Each flag maps to SUBSCRIBED when true and UNSUBSCRIBED otherwise. For example,
        // emailOptIn=false and smsOptIn=true give an UNSUBSCRIBED email entry and a SUBSCRIBED sms
        // entry. Both entries get the same email value as their third argument.
        val request =
            ConsentRequest(
                consentEntries =
                    ConsentRequestConsentEntries(
                        email =
                            DeviceConsentData(
                                if (emailOptIn) {
                                    DeviceConsentData.OptInStatus.SUBSCRIBED
                                } else {
                                    DeviceConsentData.OptInStatus.UNSUBSCRIBED
                                },
                                "",
                                email,
                            ),
                        sms =
                            DeviceConsentData(
                                if (smsOptIn) {
                                    DeviceConsentData.OptInStatus.SUBSCRIBED
                                } else {
                                    DeviceConsentData.OptInStatus.UNSUBSCRIBED
                                },
                                "",
                                email,
                            ),
                    ),
            )

        return repository.dataSource.updateConsent(id, request)
    }
}
