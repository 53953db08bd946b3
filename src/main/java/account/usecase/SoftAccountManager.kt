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

    /**
     * The token stored for [id], renewed when the session's rules say so (a web page's token
     * request: InitWebStateLambda hands a token result on to the page's cookies).
     */
    suspend fun refreshToken(id: String): AuthResult =
        kotlinx.coroutines.withContext(accountRepository.ioDispatcher, auth.LoginCall(accountRepository, id))
}
