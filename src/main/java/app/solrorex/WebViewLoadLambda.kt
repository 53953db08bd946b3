package app.solrorex

import app.shop3.SessionViewModel
import callbacks.FileStore
import host.MagicComponentHost

class WebViewLoadLambda(
    private val controller: MagicComponentHost,
    private val redirect: FileStore?
) {
    /**
     * Throws ClassCastException if sessionsOrRootDir is not a SessionViewModel. A token goes to the
     * page's cookies (WebConfigLoader) before the login callback goes on.
     */
    suspend operator fun invoke() {
        val token = (controller.sessionsOrRootDir as SessionViewModel).getAuthResult()
        MagicComponentHost.processAccessToken(controller, token, WebConfigLoader(controller, redirect)::load)
    }
}
