/*
 * Acts as the permission result consumer for a pending file chooser. It opens the chooser through
 * the owner's fileChooserHandler with the original callback, the original parameters and the
 * granted flag.
 */
package app.webview3

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import java.util.function.Consumer

class PermissionResultCallback(
    val owner: MagicWebChromeClient,
    val filePathCallback: ValueCallback<Array<Uri>>,
    val fileChooserParams: WebChromeClient.FileChooserParams
) : Consumer<Boolean> {

    override fun accept(granted: Boolean) {
        owner.fileChooserHandler.openFileChooser(
            filePathCallback,
            fileChooserParams,
            granted
        )
    }
}
