/*
 * Reads the settings once and, when the user is still marked logged in but the login has expired,
 * logs that state and calls startChatSession.
 */
package app.profile

import logging.AppLogger
import webview.WebViewModel
import kotlinx.coroutines.flow.first

internal suspend inline fun ensureLoggedIn(webViewModel: WebViewModel) {
    val userData = webViewModel.userDataStoreRepository.settingsFlow.first()

    if (userData.isLoggedIn && userData.isLoginExpired) {
        AppLogger.instance.log("ensureLoggedIn: Login is still expired, log out - $userData")
        webViewModel.startChatSession()
    }
}
