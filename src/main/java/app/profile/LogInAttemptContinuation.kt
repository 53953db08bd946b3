/*
 * Reports a LOGIN auth event to the view model's attribution integration.
 */
package app.profile

import app.auth.LoginType
import app.auth.MmpAuthEvent

internal suspend inline fun logInAttempt(account: LoginViewModel2) {
    val action = MmpAuthEvent(LoginType.LOGIN)
    account.mmpIntegration.trackAuthEvent(action)
}
