// Stands in for androidx.biometric's AuthenticatorUtils under the obfuscated name gc.d_2: z tells
// whether an authenticator set allows the device credential (DEVICE_CREDENTIAL, bit 0x8000).
@file:Suppress("ClassName")

package gc

object d_2 {
    @JvmStatic
    fun z(authenticators: Int): Boolean = (authenticators and 32768) != 0
}
