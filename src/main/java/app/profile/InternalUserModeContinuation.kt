/*
 * Sets the internalUserMode setting to true in the view model's settings repository.
 */
package app.profile

import webview.WebViewModel

internal suspend inline fun internalUserMode(
    account: WebViewModel,
) {
    account.userDataStoreRepository.setBooleanSetting("internalUserMode", true)
}
