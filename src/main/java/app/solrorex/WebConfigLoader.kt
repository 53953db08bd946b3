/*
 * Sets web cookies for the signed-in user from a token result. The host's properties are cast to
 * the session view model, the cookie writer and an optional config handler.
 */
package app.solrorex

import app.dispatch5.DispatchLambda
import app.ixnerix.WebCookieWriter
import account.model.TokenResult
import app.shop3.SessionViewModel
import callbacks.FileStore
import host.MagicComponentHost
import webview.WebViewModel
import com.elvalin.magic.web.configuration.WebViewConfigHandler

class WebConfigLoader(private val listener: MagicComponentHost, private val webConfig: FileStore?) {
    suspend fun load(tokenResult: TokenResult) {
        // A hard cast: the call throws if the host does not supply a SessionViewModel here.
        val webViewModel: WebViewModel = (listener.sessionsOrRootDir as SessionViewModel)
        // The config handler cast is nullable. If the host has none, getWebConfigCookie is skipped
        // and null goes to setCookies.
        val userId = webViewModel.getUserId()

        (listener.reportsDir as WebCookieWriter).setCookies(
            userId,
            tokenResult,
            (listener.nativeReportsDir as WebViewConfigHandler?)?.getWebConfigCookie(),
            DispatchLambda(tokenResult, webConfig, listener, 17)
        )

    }
}
