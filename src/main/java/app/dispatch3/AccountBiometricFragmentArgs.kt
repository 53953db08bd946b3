/*
 * Carries the email and password into the biometric account step as navigation arguments.
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when either is absent
 * or stored as null.
 */
package app.dispatch3

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountBiometricFragmentArgs(
    val email: String,
    val pwd: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountBiometricFragmentArgs {
            // Set before any read so values are unparcelled with this class's loader.
            bundle.setClassLoader(AccountBiometricFragmentArgs::class.java.classLoader)
            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val pwd: String?
            if (bundle.containsKey("pwd")) {
                pwd = bundle.getString("pwd")
                if (pwd == null) {
                    throw IllegalArgumentException("Argument \"pwd\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pwd\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, since every other path has thrown.
            return AccountBiometricFragmentArgs(email, pwd)
        }
    }
}
