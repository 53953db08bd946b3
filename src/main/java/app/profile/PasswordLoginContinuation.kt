/*
 * Verifies the view model's store code together with the password and publishes the verification
 * result to resultState.
 */
package app.profile

import app.prefs.sync.UiState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend inline fun passwordLogin(resultState: MutableStateFlow<UiState<*>>, account: LoginViewModel, password: String) {
    val credentials = account.awaitUserData()
    val user = account.chatCodeStore.verifyCode(credentials, password)

    resultState.value = user
}
