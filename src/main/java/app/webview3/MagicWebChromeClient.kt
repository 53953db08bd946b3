/*
 * Handles WebChromeClient events for one MagicWebview by logging most callbacks and showing native
 * dialogs for JavaScript alerts and confirms that WebViewHelper.checkAlert accepts. Permission and
 * file chooser requests go through the permission handler. A permission request is kept in the
 * handler's extra field until it is cancelled. A file chooser either opens at once when every
 * permission in SyncRecord.permissions is held, or waits for a PermissionResultCallback that opens
 * it with the grant result.
 */
package app.webview3

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.account2.AppHelper
import app.dialog.InsetAlertDialogBuilder
import app.process.CountryCodeItemBinding
import app.webpage.WebViewHelper
import app.work.FragmentAccess
import com.elvalin.magic.R
import com.elvalin.magic.view.web.MagicWebview
import logging.AppLogger

class MagicWebChromeClient(
    val magicWebview: MagicWebview,
    val permissionHandler: AppHelper,
    val fileChooserHandler: CountryCodeItemBinding
) : WebChromeClient() {

    /**
     * Supplies a blank 10 by 10 bitmap as the poster shown before a video plays.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onCloseWindow(view: WebView?) {
        // Logs whether the window being closed is this client's own webview.
        AppLogger.d("onCloseWindow current ${magicWebview == view}")
        super.onCloseWindow(view)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        AppLogger.d("\"MagicWebview\", \"${consoleMessage?.messageLevel()}\",\"${consoleMessage?.message()}  -- From line ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()}\"")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        AppLogger.d("onCreateWindow: dialog $isDialog - gesture $isUserGesture $resultMsg")
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AppLogger.d("onJsAlert: $message - $url")
        // When checkAlert returns false, the default WebChromeClient handling runs instead.
        return if (WebViewHelper.checkAlert(view, url, message, result)) {
            val onConfirm: () -> Unit = { result?.confirm() }
            magicWebview.context?.let {
                val builder = InsetAlertDialogBuilder(it)
                builder.params.apply {
                    this.message = message ?: ""
                    positiveButtonText = it.getString(R.string.ok)
                    positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
                        onConfirm()
                    }
                    // With the dialog not cancelable, only the OK button closes it, and that
                    // button confirms the result so the page's script can continue.
                    cancelable = false
                }
                builder.create().show()
            }
            // Returning true tells WebView that this client answers the alert.
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AppLogger.d("onJsConfirm: $message - $url")
        return if (WebViewHelper.checkAlert(view, url, message, result)) {
            // OK confirms and Cancel cancels the JsResult, which gives the page's confirm call its
            // true or false answer.
            FragmentAccess.showConfirmDialog(
                magicWebview.context,
                null,
                message ?: "",
                magicWebview.context.getString(R.string.ok),
                { result?.confirm() },
                magicWebview.context.getString(R.string.cancel),
                { result?.cancel() }
            )
            true
        } else {
            super.onJsConfirm(view, url, message, result)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        AppLogger.d("onPermissionRequest ${request.resources}")
        // The request is stored before permissions are asked for, so a later cancellation can
        // match it and clear it.
        permissionHandler.extra = request
        permissionHandler.requestPermissions(null)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        AppLogger.d("onPermissionRequestCanceled ${request?.resources}")

        // Only the stored request is cleared; a cancel for any other request leaves extra as it
        // is.
        if (permissionHandler.extra == request) {
            permissionHandler.extra = null
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // With every listed permission already held, the chooser opens directly and is told that
        // permission was granted.
        if (permissionHandler.hasAllPermissions(SyncRecord.permissions)) {
            fileChooserHandler.openFileChooser(
                filePathCallback,
                fileChooserParams,
                true
            )
        } else {
            // Otherwise the callback defers opening the chooser until the permission result
            // arrives.
            permissionHandler.requestPermissions(
                PermissionResultCallback(
                    owner = this,
                    filePathCallback = filePathCallback,
                    fileChooserParams = fileChooserParams
                )
            )
        }
        // True is returned on both paths, which tells WebView that this code will answer the file
        // path callback.
        return true
    }

}
