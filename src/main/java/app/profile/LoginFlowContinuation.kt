/*
 * Loads user data on the IO dispatcher and resolves the account from it with the code and
 * password. A login attempt is tracked, again on the IO dispatcher, only when that result is
 * Success. Any other result is still published to resultState.
 */
package app.profile

import app.prefs.sync.Success
import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

suspend fun loginFlow(
    account: LoginViewModel2,
    resultState: MutableStateFlow<LoginResult>,
    code: String,
    password: String
) {
    val user = withContext(account.ioDispatcher) { awaitUserData(account) }

    val result = account.profileDataSource.resolveUserAccount(user, code, password)

    if (result is Success<*>) {
        withContext(account.ioDispatcher) { logInAttempt(account) }
    }

    resultState.value = result as LoginResult
}
