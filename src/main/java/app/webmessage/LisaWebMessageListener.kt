package app.webmessage

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.messaging.MessageListener
import app.web.lisa.LisaMessageHandler
import logging.AppLogger

/**
 * Receives the live-shopping page's "MessageFromLiSA" posts. Only a page whose origin is one of
 * LisaMessageHandler's allowed authorities is heard; anything else is dropped.
 */
class LisaWebMessageListener : WebViewCompat.WebMessageListener {
    var listener: MessageListener? = null

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) {
        val target = listener ?: return
        if (!LisaMessageHandler.matchesAllowedAuthority(sourceOrigin.toString())) {
            AppLogger.debug("onPostMessage: ignore message from $sourceOrigin")
            return
        }
        LisaMessageHandler.handleMessage(target, message.data)
    }
}
