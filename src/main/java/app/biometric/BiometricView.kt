package app.biometric

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * A screen that hosts the biometric set-up (the account dashboard): what it lends the biometric
 * presenter, and its answer when the user dismisses the set-up.
 */
interface BiometricView {
    fun lifecycleOwner(): LifecycleOwner

    fun hostActivity(): FragmentActivity

    fun context(): Context

    fun fragment(): Fragment

    /** The user closed the set-up without turning biometric login on. */
    fun onBiometricDismissed()
}
