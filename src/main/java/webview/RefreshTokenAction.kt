/*
 * Refreshes the token for the view model's language code and puts the outcome into the given flow.
 */
package webview

import kotlinx.coroutines.flow.MutableStateFlow

class RefreshTokenAction(
    private val viewModel: WebViewModel,
    private val result: MutableStateFlow<Any?>
) {
    suspend fun refresh() {
        result.value = viewModel.softAccountManager.refreshToken(viewModel.getLanguageCode())
    }
}
