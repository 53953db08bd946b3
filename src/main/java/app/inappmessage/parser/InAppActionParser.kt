package app.inappmessage.parser

import android.net.Uri
import app.message.InAppAction
import com.elvalin.magic.notifications.inbox.model.BrazeInAppAction

/**
 * Turns the uri and extras of a Braze in-app message (or of the button tapped) into the app's
 * action: a uri opens its path in the app (BrazeInAppAction.Link), else a "copy-to-clipboard"
 * extra copies that code, else nothing is done ([InAppAction.None]).
 */
object InAppActionParser {
    const val COPY_TO_CLIPBOARD = "copy-to-clipboard"

    @JvmStatic
    fun parse(uri: Uri?, extras: Map<String, String>?): InAppAction {
        if (uri != null) return BrazeInAppAction.Link(uri.toString(), pathOf(uri))
        val code = extras?.get(COPY_TO_CLIPBOARD)
        if (!code.isNullOrEmpty()) return BrazeInAppAction.CopyToClipboard("", code)
        return InAppAction.None
    }

    /**
     * The part NotificationDestinationHandler puts after the web host: a web link's path and
     * query; for an app link (magic://shop/product/x) its authority is the first segment.
     */
    fun pathOf(uri: Uri): String {
        val web = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
        val path = (if (web) "" else "/" + (uri.encodedAuthority ?: "")) + (uri.encodedPath ?: "")
        return if (uri.encodedQuery != null) "$path?${uri.encodedQuery}" else path
    }
}
