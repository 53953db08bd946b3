/*
 * Rebuilds the onboarding biometric screen's email and pwd arguments from a navigation Bundle,
 * throwing IllegalArgumentException when either key is absent or holds null.
 */
package app.dispatch3

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingBiometricFragmentArgs(
    val email: String,
    val pwd: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingBiometricFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(OnBoardingBiometricFragmentArgs::class.java.classLoader)
            // The key check comes first because getString returns null for both a missing key and
            // a stored null, so each case gets its own message.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("pwd")) {
                throw IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue")
            }
            val pwd = bundle.getString("pwd")
                ?: throw IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.")
            return OnBoardingBiometricFragmentArgs(email, pwd)
        }
    }
}
