package app.dispatch3

import account.navigation.NavigationHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import biometric.BiometricFragmentDelegate

/**
 * The account login screen as its login form ([NavigationHost]) and its biometric presenter
 * ([BiometricFragmentDelegate]) use it. The form's host names stand for the screen's own: the
 * fragment, its analytics category as the token, and a finished sign-in ([onLoginSuccess]).
 */
interface AnchorController : NavigationHost, BiometricFragmentDelegate {
    /** The login went through: the screen goes on from there. */
    fun onLoginSuccess()

    /** Back (or done): the login sheet closes. */
    fun onBackPressed()

    /** The analytics category the screen's events are sent under. */
    fun analyticsCategory(): String

    /** The fragment manager the screen's sheets are shown with. */
    fun hostFragmentManager(): FragmentManager

    override fun getFragment(): Fragment = fragment()

    override fun getToken(): String = analyticsCategory()

    override fun signOut() = onLoginSuccess()

    /** Once the biometric presenter has stored the credentials, the screen is left as on back. */
    override fun enableBiometric() = onBackPressed()
}
