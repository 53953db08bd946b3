/*
 * Keeps the login form's state in Compose mutable states and builds the screen's ComposeView from
 * it. loginFragmentDelegate must be set before createView or any other method that reaches
 * navigationHost(). createView reads the fragment arguments to prefill the email and flag an
 * expired login, then launches the biometric prompt flow on the lifecycle scope and sets the
 * Compose content. updateButtonState, showError and trackLoginClick then move the button and
 * validation states and report events while the form is used.
 */
package account.navigation

import analytics.schema.EventSchemas
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsProvider
import api.ApiError
import app.bridge.ComposeUtils
import app.bridge.mutableStateOf
import Zd.f_2 as BiometricPrompt
import app.coroutines.CoroutineLauncher
import account.navigation.ExpiredLoginNotice
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.flow.isValidEmail
import app.identity.AppIdentityProvider
import app.di.BaseScreenFragment
import app.model.serial.CiphertextWrapper
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import app.profile.ensureLoggedIn
import app.profile.StoreLocationViewModel
import app.secure.EncryptedBiometricStore
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import app.ui.labels.PlayerErrorViews
import app.ui.alerts.ErrorType
import app.validation.MessageType2
import com.elvalin.magic.shop.data.Source
import formfield.EditTextValidation

class LoginScreen(
    val cryptographyManager: EncryptedBiometricStore,
    val analyticsProvider: AnalyticsProvider
) : EditTextValidation, ToolbarState {

    /**
     * Lateinit, so reading it through navigationHost() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginFragmentDelegate: NavigationHost
    /**
     * Stays null until assigned; while null, decryptServerTokenFromStorage does nothing.
     */
    var connectivityChecker: CiphertextWrapper? = null
    lateinit var loginCallbacks: AppIdentityProvider
    /**
     * Set from the arguments in createView; refreshExpiredLogin acts only while it is true.
     */
    var expiredLogin = false

    // Screen state
    val continueButtonState = ComposeUtils.mutableStateOf(ButtonState.INVALID)
    /**
     * Written only by showError(true); showError(false) leaves the last message in place.
     */
    val errorMessage = ComposeUtils.mutableStateOf("")
    /**
     * Becomes ERROR after showError(true) and goes back to INVALID after showError(false).
     */
    val validationState = ComposeUtils.mutableStateOf(MessageType2.INVALID)
    val email = mutableStateOf("")
    val password = mutableStateOf("")

    /**
     * The two LoginActions are built from this screen and differ only by the index, 0 or 1.
     */
    val emailListener = LoginActions(this, 0)
    val passwordListener = LoginActions(this, 1)

    // The names the login scaffold content (loginScaffoldContent) reads these under, in
    // LoginScreenContent's order: the login button's state, the form's validation state, and the
    // forgot-password and create-account actions.
    val passwordVisible get() = continueButtonState
    val isLoading get() = validationState
    val rememberMe get() = emailListener
    val biometricAvailable get() = passwordListener

    /**
     * Creates the Jetpack Compose view for the login screen.
     */
    fun createView(
        storeSelectorViewModel: StoreLocationViewModel,
        screenType: String,
        showBackButton: Boolean,
        onClickSkip: () -> Unit
    ): ComposeView {
        // Prefill email if available
        navigationHost().arguments?.getString("CT_USER_EMAIL")?.let { emailArg ->
            if (emailArg.isNotEmpty()) {
                // An empty argument is skipped, so the field keeps whatever value it already had.
                email.value = emailArg
            }
        }

        // A missing arguments bundle or a missing key both give false.
        expiredLogin = navigationHost().arguments?.getBoolean("CT_EXPIRED_LOGIN", false) ?: false

        if (expiredLogin) {
            // Skipped when the fragment has no view yet; posting makes the notice run later on the
            // UI thread, not inside createView.
            navigationHost().fragment.view?.let { v ->
                v.post(ExpiredLoginNotice(v))
            }
        }

        // Launched in the lifecycle owner's scope, so the biometric flow is cancelled when that
        // owner is destroyed.
        CoroutineLauncher.launch(
            navigationHost().lifecycleOwner().lifecycleScope,
            null,
            null,
            { BiometricPromptContinuation(this@LoginScreen).run() },
            3
        )

        return ComposeView(navigationHost().context()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The wrapper is invoked directly with the current composer and 0 rather than
                // through a composable call.
                ComposableWrapperLambda(
                    this@LoginScreen,
                    showBackButton,
                    onClickSkip,
                    storeSelectorViewModel,
                    screenType
                ).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }


    fun navigationHost(): NavigationHost = loginFragmentDelegate as NavigationHost

    /**
     * The feature context's first value is the source's name, or "login" when no source is given.
     * An error context is added only for a non-null apiError. For example, trackLoginClick("e")
     * sends one context ("login", "login", the MAIN position).
     */
    fun trackLoginClick(eventName: String, apiError: ApiError? = null, source: Source? = null) {
        val schemas = arrayListOf(
            EventSchemas.featureContext(
                source?.name ?: "login",
                "login",
                AlignmentPosition.MAIN.position
            )
        )
        apiError?.let { error ->
            schemas.add(
                EventSchemas.errorContext(
                    error.code,
                    error.message,
                    "system_login"
                )
            )
        }
        // With no tracker, the method returns after building the contexts and sends no event.
        val featureFlag = analyticsProvider.tracker ?: return
        featureFlag.trackInteraction(
            eventName,
            BridgeMethod.ONCLICK.method,
            contextList = schemas,
            lifecycleOwner = navigationHost().lifecycleOwner()
        )
    }

    fun showError(isError: Boolean = true, message: String = "") {
        // true sets the message, marks the form ERROR, enables the button again and shows the
        // message on the fragment's view. false only resets the validation state.
        if (isError) {
            errorMessage.value = message
            validationState.value = MessageType2.ERROR
            // The button becomes pressable again after a failure, whatever the current input.
            continueButtonState.value = ButtonState.ENABLED
            PlayerErrorViews.showMessage(
                navigationHost().fragment.view,
                ErrorType.ERROR,
                message
            )
        } else {
            validationState.value = MessageType2.INVALID
        }
    }

    fun refreshExpiredLogin() {
        if (expiredLogin) {
            // Runs only for an expired login. ensureLoggedIn runs in the view model's scope, so it
            // lasts until that view model is cleared rather than until the view is destroyed.
            val viewModel = navigationHost().viewModel()
            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                null,
                { ensureLoggedIn(viewModel) },
                3
            )
        }
    }

    override fun updateButtonState() {
        continueButtonState.value = if (email.value.isValidEmail() && password.value.isNotEmpty()) {
            ButtonState.ENABLED
        } else {
            ButtonState.INVALID
        }
    }

    /** The prompt that logs in with the stored credentials; set when the prompt is shown. */
    lateinit var biometricPrompt: BiometricPrompt

    /** The prompt's success: the stored credentials are decrypted and the login is submitted. */
    fun decryptServerTokenFromStorage(result: Any?) {
        // Runs BiometricLoginContinuation with the stored wrapper only when one has been set.
        connectivityChecker?.let { BiometricLoginContinuation(this, it).run() }
    }

    /**
     * The onboarding login's state check, run while its view lives: whether the device can use
     * biometrics is stored with the login settings (kept enabled only with a saved secret), so
     * that after a login the biometric set-up step is offered only where it can work.
     */
    suspend fun collectState() = BiometricAvailabilityCheck(this).run()
}
