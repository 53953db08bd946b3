package app.onboarding.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth2.AuthViewModel

/**
 * The base of the onboarding login screen (inside the authentication step): an onboarding fragment
 * that hosts the login form, names its host parts for it and tells the step when login is done.
 */
abstract class BaseLoginOnBoardingFragment : OnBoardingBaseFragment() {
    /** Whether the screen's dependencies were injected (set false until then). */
    var injected: Boolean = false

    /** The fragment the login form reports to. */
    abstract val hostCallbacks: Fragment

    /** The fragment manager the form's sheets are shown with. */
    abstract val hostFragmentManager: FragmentManager

    abstract fun hostActivity(): FragmentActivity

    /** The source the form's events are sent with. */
    abstract fun getSource(): String

    /** The name of the form's analytics event. */
    abstract fun getEventName(): String

    /** The login form's host fragment (the form's name for [hostCallbacks]). */
    fun getFragment(): Fragment = hostCallbacks

    /**
     * Fills the screen's members once (Hilt's generated injector for the onboarding login): the
     * common ones, then the login form's presenter, which onCreateView needs.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        if (injected) return
        injected = true
        val appComponent = (generatedComponent() as app.di.ProviderModule).appComponent
        (this as com.elvalin.magic.view.onboarding.LoginOnBoardingFragment).presenter = account.navigation.LoginScreen(
            appComponent.encryptedBiometricStore.get() as app.secure.EncryptedBiometricStore,
            appComponent.analyticsProviderProvider.get(),
        )
    }

    /** The onboarding activity's shared view model, told when login has finished. */
    val onBoardingViewModel: AuthViewModel
        get() = authViewModel
}
