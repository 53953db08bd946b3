// Stand-in for an obfuscated merged class (Zd.f_2): as androidx.biometric's BiometricPrompt (built
// with kind 23), b holds its fragment manager and h(promptInfo) is authenticate; there is no
// biometric hardware under Robolectric, so the request is recorded. Other kinds keep what b holds.
package Zd

import standin.VendorCalls

open class f_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var b: Any? = null

    /** authenticate(promptInfo) */
    fun h(promptInfo: Any?) {
        VendorCalls.record("biometric", "authenticate", promptInfo?.toString())
    }
}
