package app.web

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.process.StoreSelectorBinding
import app.shop.search.BaseWebViewFragment
import app.webview2.PageListener

/**
 * A web screen's page listener: the progress bar shows while a page loads; when it has loaded the bar
 * hides and the screen's toolbar takes the page's title (the title the screen was opened with, else
 * the page's own).
 */
class ProgressPageListener(
    private val fragment: BaseWebViewFragment,
    private val progressBar: ProgressBar,
) : PageListener {
    override fun onPageLoading(webView: WebView) {
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageLoaded(webView: WebView) {
        progressBar.visibility = View.GONE
        val title = StoreSelectorBinding.resolveTitle(webView, fragment.webTitle)
        if (title != null) {
            fragment.setToolbarTitle(title)
        }
    }
}
