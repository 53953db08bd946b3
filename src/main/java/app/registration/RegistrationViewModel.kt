/*
 * Registration screen state on top of WebViewModel: formState, form and registerData all return
 * one RegisterMutableData, so a write through any name is seen through the others. The MMP
 * integration and io dispatcher are exposed for RegisterFlow and RegistrationStartFlow.
 */
package app.registration

import app.account3.RegisterMutableData
import app.auth.remote.AuthRepository as AccountRequest
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import app.mmp.MmpIntegration
import app.signup.RegistrationDependencies
import ri.CoroutineDispatcher

class RegistrationViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AccountRequest,
    userDataStoreRepository: SettingsRepository,
    val mmpIntegration: MmpIntegration,
    val ioDispatcher: CoroutineDispatcher
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {
    val formState = RegisterMutableData()

    /** The form's fields (formState). */
    val form: RegisterMutableData get() = formState

    /** The form's fields under the name the form's checks (createaccount.RegisterFormCallback) read. */
    val registerData: RegisterMutableData get() = formState
    /**
     * Wraps the account and settings repositories passed to the constructor; RegisterFlow calls
     * register on this.
     */
    val dependencies = RegistrationDependencies(
        accountRepository = accountRepository,
        userRepository = userDataStoreRepository
    )
}
