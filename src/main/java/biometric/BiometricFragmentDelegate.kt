package biometric

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.profile.LoginViewModel2

/** What a biometric step's fragment lends to the biometric login view model. */
interface BiometricFragmentDelegate {
    fun lifecycleOwner(): LifecycleOwner

    fun hostActivity(): FragmentActivity

    fun context(): Context

    fun fragment(): Fragment

    fun loginViewModel(): LoginViewModel2

    /** The user chose to turn biometric login on. */
    fun enableBiometric()

    /** The credentials are stored: the step ends by turning biometric login on. */
    fun finish() = enableBiometric()
}
