/*
 * Saves the given token data through the account manager under the view model's language code.
 */
package webview

import account.model.TokenData

class SubmitUserDataAction(
    private val viewModel: WebViewModel,
    private val tokenData: TokenData
) {
    suspend fun submit() {
        viewModel.softAccountManager.saveToken(
            viewModel.getLanguageCode(),
            tokenData,
        )
    }
}
