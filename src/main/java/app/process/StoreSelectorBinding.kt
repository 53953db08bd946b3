package app.process

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.di.BaseScreenFragment
import app.shop3.SessionViewModel
import app.webview.WebViewRestoreAction
import app.webview3.DefaultConfigCoroutine
import app.webview3.JsInterfaceSetup
import app.webview3.WebViewController
import com.elvalin.magic.view.web.MagicWebview
import kotlinx.coroutines.launch
import screen.FragmentViewModelHolder
import webclient.BaseWebViewClient

/**
 * The web screen's presenter: builds the page's controller (clients, cookies, bridges) over the
 * screen's web view, restores the stored session and sets the bridges up once the web-view
 * configuration is read, then loads (or restores) the page; saves and releases the web view with
 * the screen.
 */
class StoreSelectorBinding(
    val manager: BaseScreenFragment,
    val magicWebview: MagicWebview,
    val endpoint: SessionViewModel,
    val progressHandler: BaseWebViewClient,
) {
    val webViewController: Any? = WebViewController(manager, magicWebview, endpoint, progressHandler).also { controller ->
        // loadUrl waits for this job, so the first page is loaded with the session's cookies and
        // with every bridge in place.
        controller.setUpJob = manager.lifecycleScope.launch {
            DefaultConfigCoroutine(controller).run()
            JsInterfaceSetup(controller, FragmentViewModelHolder(manager, endpoint))()
        }
    }

    fun loadUrl(savedInstanceState: Bundle?, url: String) {
        manager.lifecycleScope.launch { WebViewRestoreAction(savedInstanceState, this@StoreSelectorBinding, url).run() }
    }

    fun saveState(outState: Bundle) {
        magicWebview.saveState(outState)
    }

    /** The web view goes with the screen's views; a later saveState keeps nothing. */
    fun release() {
        magicWebview.stopLoading()
        magicWebview.destroy()
    }

    companion object {
        /**
         * The title a finished page is shown under: the [pageTitle] it was opened with, or else the
         * page's own title; null when neither is there.
         */
        @JvmStatic
        fun resolveTitle(webView: android.webkit.WebView, pageTitle: String?): String? =
            pageTitle?.takeIf { it.isNotEmpty() } ?: webView.title?.takeIf { it.isNotEmpty() }
    }
}
