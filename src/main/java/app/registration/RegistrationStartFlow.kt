/*
 * Reports a REGISTRATION auth event through the view model's mmpIntegration, which must be an
 * AppsFlyerTracker or the cast throws.
 */
package app.registration

import app.attribution.AppsFlyerTracker
import app.auth.LoginType
import app.auth.MmpAuthEvent

class RegistrationStartFlow(private val viewModel: RegistrationViewModel) {
    suspend fun run() {
        val payload = MmpAuthEvent(type = LoginType.REGISTRATION)
        (viewModel.mmpIntegration as AppsFlyerTracker).trackAuthEvent(payload)
    }
}
