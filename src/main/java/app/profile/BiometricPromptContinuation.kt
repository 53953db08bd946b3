/*
 * Switches the stored biometricShowPrompt setting off through the view model's settings
 * repository.
 */
package app.profile

import webview.WebViewModel

internal suspend fun biometricPrompt(
    account: WebViewModel,
) {
    account.userDataStoreRepository.setBooleanSetting("biometricShowPrompt", false)
}
