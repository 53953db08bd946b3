package app.dispatch3

import app.analytics.AnalyticsProvider
import biometric.BiometricFragmentDelegate
import api.ApiError
import app.secure.EncryptedBiometricStore
import app.bridge.ContentItem
import app.state.StateFactory
import app.validation.MessageType2
import app.ui.button.ButtonState
import app.ui.compose2.ToolbarState
import app.util6.SheetDragCallback
import app.ui.labels.PlayerErrorViews
import logging.AppLogger

class BiometricLoginViewModel(
    val cryptographyManager: EncryptedBiometricStore,
    val analyticsProvider: AnalyticsProvider,
) : ToolbarState {
    val isBiometricEnabled: ContentItem<Boolean> =
        StateFactory.newState(false)
    val emailInput: ContentItem<String> = StateFactory.newState("")
    val passwordInput: ContentItem<String> = StateFactory.newState("")
    val errorMessage: ContentItem<String> = StateFactory.newState("")
    val biometricUiState: ContentItem<MessageType2> =
        StateFactory.newState(MessageType2.INVALID)
    val biometricStatus: ContentItem<ButtonState> =
        StateFactory.newState(ButtonState.INVALID)
    lateinit var fragmentDelegate: BiometricFragmentDelegate
    var pendingResult: androidx.lifecycle.j<*>? = null

    /**
     * Throws if the delegate was never assigned or does not implement BiometricLoginDelegate.
     */
    val loginDelegate: BiometricFragmentDelegate
        get() = fragmentDelegate as BiometricFragmentDelegate

    /**
     * An empty password sets the error text and returns false. Any non-empty value, even
     * whitespace, passes and clears the error.
     */
    fun validatePassword() : Boolean {
        if (passwordInput.value.isEmpty()) {
            // String resource shown when no password was entered
            errorMessage.value = loginDelegate.context().getString(2132017540)
            return false
        }
        // Clears an error left from an earlier empty-password check.
        errorMessage.value = ""
        return true
    }

    override fun updateBiometricStatus() {
        // Besides setting the button state, this also updates errorMessage through
        // validatePassword.
        biometricStatus.value =
            if ((validatePassword())) ButtonState.ENABLED else ButtonState.INVALID
    }

    fun loadUserDetails() {
        AppLogger.instance.debug("loadUserDetails")
        // The callback fires at most once per call, with the user details from the login view
        // model.
        SheetDragCallback.observeOnce(
            loginDelegate.loginViewModel().userLiveData,
            loginDelegate.lifecycleOwner(),
            BiometricLoginCallback(0, this)
        )
    }

    /**
     * Returns every field except emailInput to its initial value.
     */
    fun resetState() {
        isBiometricEnabled.value = false
        passwordInput.value = ""
        errorMessage.value = ""
        biometricStatus.value = ButtonState.INVALID
        biometricUiState.value=  MessageType2.INVALID
        // Runs only when pendingResult has been set.
        pendingResult?.j(loginDelegate.lifecycleOwner())
    }

    fun onLoginSuccess() {
        AppLogger.instance.debug("onLoginSuccess")
        // The prompt result is handed to encryptAndStoreServerToken through a function reference
        val promptManager =
            SheetDragCallback.createBiometricPrompt(
                loginDelegate.fragment(),
                analyticsProvider,
                CaseDispatchFunction(
                    1,
                    this,
                    BiometricLoginViewModel::class.java,
                    "encryptAndStoreServerToken",
                    "encryptAndStoreServerToken(Landroidx/biometric/BiometricPrompt\$AuthenticationResult;)V",
                    0,
                    0
                ) as (Any?) -> Unit
            )
        val promptInfo =
            SheetDragCallback.createPromptInfo(loginDelegate.hostActivity())
        promptManager.h(promptInfo)
    }

    fun showErrorMessage(i: Int) {
        biometricUiState.value=  MessageType2.ERROR
        PlayerErrorViews.showError(
            loginDelegate.fragment().view,
            ApiError(message = ""),
            i
        )
        // The button is left enabled after an error is shown.
        biometricStatus.value = ButtonState.ENABLED
    }
    /** The user name the prompt's success stores (the email input). */
    val serverToken: String
        get() = emailInput.value

    /** The secret the prompt's success stores (the password input). */
    val tokenAlias: String
        get() = passwordInput.value

    fun tokenHost(): BiometricFragmentDelegate = loginDelegate

    fun clearInput() = resetState()

    /** The screen showing the biometric set-up (the account dashboard), while it has a view. */
    var biometricView: app.biometric.BiometricView? = null

    /**
     * Re-reads whether biometric login is set up (a stored biometric secret means it is on) and
     * keeps [emailInput], the user name the set-up stores, at the signed-in user's email while the
     * screen's view lives (the dashboard stays while the user signs in).
     */
    fun refresh() {
        isBiometricEnabled.value = cryptographyManager.getBiometricCiphertext() != null
        val owner = loginDelegate.lifecycleOwner()
        if (userObserver !== owner) {
            userObserver = owner
            loginDelegate.loginViewModel().userLiveData.observe(owner, BiometricLoginCallback(0, this))
        }
    }

    /** The view lifecycle [refresh] follows the signed-in user with. */
    private var userObserver: androidx.lifecycle.LifecycleOwner? = null

    // The set-up screen's states under the names ScreenContentLambda's body 0 hands to
    // BiometricLoginScreen: the email (screenState), the password to store behind the prompt
    // (promptInfo), the error text (userState), the input's state (navigationState) and the
    // button's (dialogState).
    val screenState: ContentItem<String> get() = emailInput
    val promptInfo: ContentItem<String> get() = passwordInput
    val userState: ContentItem<String> get() = errorMessage
    val navigationState: ContentItem<MessageType2> get() = biometricUiState
    val dialogState: ContentItem<ButtonState> get() = biometricStatus

    /** The login view model of the screen that hosts the set-up. */
    val accountViewModel: app.profile.LoginViewModel2 get() = loginDelegate.loginViewModel()
}
