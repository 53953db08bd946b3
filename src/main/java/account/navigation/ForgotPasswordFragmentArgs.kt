package account.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The forgotten-password screen's navigation arguments: the email to prefill (null when none). */
data class ForgotPasswordFragmentArgs(
    val email: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            return ForgotPasswordFragmentArgs(if (bundle.containsKey("email")) bundle.getString("email") else null)
        }
    }
}
