/*
 * Sends the stored store code to the account-fetch use case and publishes the answer to
 * resultState, resetting credentials and the chat session only when the answer is Success.
 */
package app.profile

import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.media.serialization.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend inline fun saveChatCode(
    account: ChatCodeRepository,
    resultState: MutableStateFlow<UiState<ApiResult>>,
) {
    val code = account.loadStoredCode()

    val saveCode = account.chatCodeStore.fetchAccount(code)
    if (saveCode !is Success) {
        resultState.value = saveCode
        return
    }

    // only a successful result resets the stored credentials and the chat session
    account.refreshCredentials()

    // The credential reset and logout both finish before resultState gets the Success, so
    // observers see success only afterwards.
    account.chatManager.logout()

    resultState.value = saveCode
}
