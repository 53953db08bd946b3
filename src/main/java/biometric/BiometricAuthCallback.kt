package biometric

import app.analytics.AnalyticsProvider

/**
 * The callback createBiometricPrompt gives the prompt: a successful authentication hands its
 * result to [processSuccess]; an error or a rejected attempt leaves the login as it is.
 */
class BiometricAuthCallback(
    private val authListener: AnalyticsProvider?,
    private val processSuccess: Function1<Any?, Unit>
) {
    fun onAuthenticationSucceeded(result: Any?) {
        processSuccess(result)
    }

    fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}

    fun onAuthenticationFailed() {}
}
