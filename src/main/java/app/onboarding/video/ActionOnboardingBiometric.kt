/*
 * Navigation action to the biometric onboarding destination. It passes email and pwd as Bundle
 * strings under the keys "email" and "pwd", and both fields take part in equality and hashing.
 */
package app.onboarding.video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

class ActionOnboardingBiometric(val email : String, val pwd : String): NavDirections {
    override val actionId = R.id.action_onboarding_biometric

    override val arguments : Bundle
        get() {
            return Bundle().apply {
                putString("email", email)
                putString("pwd", pwd)
            }
        }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is ActionOnboardingBiometric) return false
        if (email != other.email) return false
        if (pwd != other.pwd) return false
        return true
    }

    override fun hashCode() : Int {
        var result = email.hashCode()
        result = 31 * result + pwd.hashCode()
        return result
    }

    /**
     * Prints the email but masks pwd with asterisks, so logging the action shows no pwd value.
     */
    override fun toString() : String {
        return "ActionOnboardingBiometric(email=$email, pwd=***)"
    }
}
