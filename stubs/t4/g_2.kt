// Stands in for androidx.webkit's WebViewCompat.WebMessageListener under the obfuscated name t4.g_2:
// s is onPostMessage(view, message, sourceOrigin, isMainFrame, replyProxy).
@file:Suppress("ClassName")

package t4

import android.net.Uri
import android.webkit.WebView

interface g_2 {
    fun s(view: WebView, message: Ae.d_2, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: u4.f_2)
}
