package biometric

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.profile.LoginViewModel2
import profile.PasswordViewModel

/**
 * A password screen (change password) as its form and the biometric presenter use it: its password
 * view model, host, lifecycle and way back. It lends itself to the presenter as a
 * [BiometricFragmentDelegate]: the login view model is the host activity's shared one, and once the
 * presenter has stored the credentials again the screen closes.
 */
interface AnchorController : BiometricFragmentDelegate {
    val passwordViewModel: PasswordViewModel

    val hostActivity: FragmentActivity?

    val lifecycleOwner: LifecycleOwner

    val asFragment: Fragment

    override fun context(): Context

    /** Leaves the screen. */
    fun navigateBack()

    override fun lifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun hostActivity(): FragmentActivity = hostActivity!!

    override fun fragment(): Fragment = asFragment

    override fun loginViewModel(): LoginViewModel2 =
        ViewModelProvider(hostActivity())[LoginViewModel2::class.java]

    override fun enableBiometric() = navigateBack()
}
