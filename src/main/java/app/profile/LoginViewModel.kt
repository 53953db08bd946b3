package app.profile

import app.auth.remote.AuthRepository
import app.featureflags.FeatureFlagsRepository
import app.prefs.sync.SettingsRepository
import webview.WebViewModel
import account.usecase.VerifyCodeUseCase

class LoginViewModel(
    featureFlagRepository: FeatureFlagsRepository,
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository
) : WebViewModel(featureFlagRepository, accountRepository, userDataStoreRepository) {
    /**
     * Used by passwordLogin to verify a password against the awaited user data.
     */
    val chatCodeStore = VerifyCodeUseCase(
        accountRepository,
        userDataStoreRepository
    )

    /** The store code the reset request is sent for, once the settings have it (as LoginViewModel2's). */
    suspend fun awaitUserData(): String = getLanguageCode()

    /** Changes the signed-in user's password from [currentPassword] to [newPassword]. */
    suspend fun changePassword(currentPassword: String, newPassword: String) =
        chatCodeStore.changePassword(awaitUserData(), currentPassword, newPassword)
}
