// Stands in for AndroidX WebKit's WebViewCompat.WebMessageListener under the name the code uses.
package app.messaging

import android.net.Uri
import android.webkit.WebView
import app.bridge3.ReplyProxy
import app.payloads.MessagePayload

fun interface MessageHandler {
    fun onMessage(view: WebView, message: MessagePayload, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy)
}
