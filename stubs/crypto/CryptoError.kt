// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult under the name the code
// uses (crypto.CryptoError): what a biometric prompt hands its success callback.
package crypto

import javax.crypto.Cipher

open class CryptoError(
    @JvmField val cipher: Cipher?,
    @JvmField val authenticationType: Int,
) {
    val message: String
        get() = "authentication type $authenticationType" + if (cipher != null) " with a cipher" else ""
}
