package app.profile

import account.usecase.AccountFetchUseCase
import androidx.lifecycle.ViewModel
import app.auth.remote.AuthRepository
import app.prefs.sync.SettingsRepository
import app.secure.EncryptedBiometricStore
import chat.ChatManager
import kotlinx.coroutines.flow.first

class ChatCodeRepository(
    accountRepository: AuthRepository,
    userDataStoreRepository: SettingsRepository,
    val cryptographyManager: EncryptedBiometricStore,
) : ViewModel() {
    val chatCodeStore = AccountFetchUseCase(
        accountRepository,
        userDataStoreRepository
    )

    /**
     * Must be assigned before saveChatCode calls logout, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatManager: ChatManager
    val userDataStore = userDataStoreRepository

    suspend fun refreshCredentials() {
        // clear the encrypted secret
        cryptographyManager.clearBiometricSecret()

        // update the biometric settings
        val currentState = userDataStore.observeDataStore().first()
        // The prompt flag is raised only when biometrics are enabled. Disabled settings are left
        // unchanged.
        if (currentState.enabled) {
            val newState = currentState.copy(showBiometricPrompt = true)
            userDataStore.saveBiometricSettings(newState)
        }
    }

    suspend fun loadStoredCode(): String {
        // Throws NullPointerException if "storeCode" has no stored value.
        return userDataStore.getStringSetting("storeCode")!!
    }

    /**
     * Deletes the signed-in user's account (the delete-account screen's view model): [resultState]
     * gets the answer; a success also clears the stored biometric secret and ends the chat session.
     */
    suspend fun deleteAccount(resultState: kotlinx.coroutines.flow.MutableStateFlow<app.prefs.sync.UiState<app.media.serialization.ApiResult>>) =
        saveChatCode(this, resultState)
}
