package account.usecase

import account.model.AuthResult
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
    suspend fun reloadAccount(id: String): UiState<Any?> {
        val result = LoginHelper.logout(accountRepository, userRepository, id)
        saveToken(id, null)
        return result
    }

    /** Signs in again with the token stored for [id] (LoginHelper.login flags an expired one). */
    suspend fun restoreSession(id: String): AuthResult =
        LoginHelper.login(accountRepository, userRepository, id)

    /** Whether the token stored for [id] still holds, has expired (soft login) or is logged out. */
    suspend fun refreshToken(id: String): LoginResult =
        LoginHelper.getSoftLoginState(accountRepository, id)
}
