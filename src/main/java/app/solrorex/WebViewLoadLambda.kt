package app.solrorex

import app.shop3.SessionViewModel
import callbacks.FileStore
import host.MagicComponentHost

class WebViewLoadLambda(
    private val controller: MagicComponentHost,
    private val redirect: FileStore?
) {
    /**
     * Throws ClassCastException if getSessionsOrRootDir does not return a SessionViewModel.
     */
    suspend operator fun invoke() {
        val token = (controller.getSessionsOrRootDir() as SessionViewModel).getAuthResult()
        controller.processAccessToken(token, ErrorInfo(controller, redirect))
    }
}
