// Stand-in for an obfuscated merged class (Zd.f_2): as androidx.biometric's BiometricPrompt (built
// with kind 23), b holds its client fragment manager and h(promptInfo) is authenticate. There is no
// biometric hardware under Robolectric, so the prompt answers as a user would, as the device stand-in
// androidx.biometric.BiometricDevice.nextOutcome says: like the library, authenticate adds a headless
// fragment to the client fragment manager, which takes the executor and callback from the activity's
// BiometricViewModel (s.v_2) and calls onAuthenticationSucceeded (a result of type biometric),
// onAuthenticationFailed or onAuthenticationError(ERROR_USER_CANCELED). Each request is also recorded.
// Other kinds keep what b holds.
package Zd

import android.os.Bundle
import androidx.biometric.BiometricDevice
import androidx.fragment.app.Fragment
import androidx.fragment.app.M_2
import biometric.BiometricAuthCallback
import standin.VendorCalls

open class f_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var b: Any? = null

    /** authenticate(promptInfo) */
    fun h(promptInfo: Any?) {
        VendorCalls.record("biometric", "authenticate", promptInfo?.toString())
        val manager = b as? M_2 ?: return
        manager.beginTransaction().add(PromptFragment(), "androidx.biometric.BiometricFragment").commitAllowingStateLoss()
    }

    /** The prompt's fragment: it answers once, with the outcome the device gives, then goes. */
    class PromptFragment : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val activity = requireActivity()
            val model = Me.g_2(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
                .j(s.v_2::class, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + s.v_2::class.qualifiedName)
            val callback = model.b as? BiometricAuthCallback
            val outcome = BiometricDevice.nextOutcome
            VendorCalls.record("biometric", "answer", outcome.toString())
            model.a?.execute {
                when (outcome) {
                    BiometricDevice.OUTCOME_SUCCEED -> callback?.onAuthenticationSucceeded(crypto.CryptoError(null, 2))
                    BiometricDevice.OUTCOME_FAIL -> callback?.onAuthenticationFailed()
                    else -> callback?.onAuthenticationError(10, "Cancelled")
                }
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
