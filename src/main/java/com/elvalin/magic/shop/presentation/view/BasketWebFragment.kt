/*
 * Shows the basket page in a web view. When webUrl is not set yet, it resolves basketPath through
 * launchLinkAction and a WebUrlHandler, then loads the resulting address; a preset webUrl is
 * loaded directly. Navigation deep-link arguments are cleared before the base class builds the
 * view, and the web view history is cleared when the view is destroyed.
 */
package com.elvalin.magic.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import app.account.WebUrlHandler
import app.shop3.SessionViewModel as BasketViewModel
import app.bridge3.TypedDelegate
import logging.AppLogger
import settings.MultiDelegate
import app.ui.labels.toastError
import app.webview.ActivityWebFragment
import app.webview2.HistoryWebViewClient
import com.elvalin.magic.R
import com.elvalin.magic.view.web.MagicWebview
import webclient.BaseWebViewClient as ButtonText

class BasketWebFragment : ActivityWebFragment() {

    private val viewModel: BasketViewModel by activityViewModels()
    /**
     * Path passed to launchLinkAction only while webUrl is blank, so changing it before
     * onViewCreated changes which page gets resolved.
     */
    var basketPath = "/basket"

    override fun createProgressHandler(): ButtonText {
        // Progress is reported through the binding's progress bar, with this fragment passed to
        // the client as well.
        return HistoryWebViewClient(
                TypedDelegate(
                    29,
                    binding.progressBar as ProgressBar
                ),
                MultiDelegate(this)
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A navigation deep link has already been handled, so it must not be handled again
        val arguments = arguments
        if (arguments != null && arguments.containsKey("android-support-nav:controller:deepLinkIntent")) {
            AppLogger.v("checkDeepLink clear args")
            arguments.clear()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * History is cleared first, while binding is still read here, and the base teardown runs after
     * it.
     */
    override fun onDestroyView() {
        (binding.webView as MagicWebview).clearHistory()
        super.onDestroyView()
    }

    /**
     * A blank value (empty or whitespace only) makes onViewCreated resolve basketPath instead of
     * loading this address.
     */
    var webUrl: String = ""

    /** Starts the web view on [webUrl], restoring [savedInstanceState] when there is one. */
    fun initialiseWebView(savedInstanceState: Bundle?) = loadUrl(savedInstanceState, webUrl)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing connection only shows a toast, and loading still goes ahead.
        if (!connectivityMonitor.hasNetworkConnection()) {
            view.toastError(message = resources.getString(R.string.error_internet_title))
        }

        // Stores the address before loading it, so that a later initialiseWebView call reloads the
        // resolved basket page rather than a blank one.
        val setupWebviewAndLogin: (url: String) -> Unit = {
            webUrl = it
            loadUrl(savedInstanceState, webUrl)
        }
        if (webUrl.isBlank()) {
            launchLinkAction(basketPath, WebUrlHandler(this, setupWebviewAndLogin, 1))
        } else {
            setupWebviewAndLogin(webUrl)
        }
    }

    override val screenName: String get() {
        return "basket"
    }

    override val screenCategory: String get() {
        return "shop"
    }
}
