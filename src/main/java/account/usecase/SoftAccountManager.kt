package account.usecase

import app.auth.remote.AuthRepository
import app.prefs.sync.SettingsRepository
import app.prefs.sync.UiState

class SoftAccountManager(
    accountRepository: AuthRepository,
    userRepository: SettingsRepository
) : BaseAccountHandler(accountRepository, userRepository) {
    /**
     * Logs out, then clears the token saved for id. Returns the logout result unchanged.
     */
    suspend fun reloadAccount(id: String): UiState {
        val result = LoginHelper.logout(accountRepository, userRepository, id)
        saveToken(id, null)
        return result
    }
}
