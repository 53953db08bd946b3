package com.elvalin.magic.view.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import webclient.BaseWebViewClient as ProgressHandler
import com.elvalin.magic.R
import app.di.AccountBottomSheetFragment as BaseBottomSheetFragment
import com.elvalin.magic.view.me.AccountDestination
import app.fragment.callbacks.WebViewInMeFragmentArgs
import messages.showMessage
import webview.WebViewModel
import app.webview2.HistoryWebViewClient
import app.bridge3.TypedDelegate
import webclient.ProgressWebViewClient
import app.webview.ActivityWebFragment

/**
 * Display requested web page.
 * - https links: load the web content in the webView.
 * - Other links: launched as link actions.
 */
class WebViewInMeFragment : ActivityWebFragment() {

    @get:JvmName("argsDelegate")
    private val args by navArgs<WebViewInMeFragmentArgs>()

    /** The arguments the page was opened with. */
    @JvmName("argsOf") // the delegated property's private getter has the JVM name getArgs
    fun getArgs(): WebViewInMeFragmentArgs = args

    /** The CMS screen data of a page opened from CMS content (none for the account pages). */
    var cmsScreenData: Any? = null

    private val webViewModel: WebViewModel by activityViewModels()

    /**
     * Chooses the history web client; false for the complexion edit page
     */
    private var showHeader = true

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looks for a destination whose arg equals the link exactly. If none matches, the result
        // is null and showHeader stays true.
        val currentDestination = AccountDestination.values()
            .firstOrNull { it.arg == args.link }
        // Only the complexion edit page drops the history client. This is set before
        // super.createView so that createProgressHandler sees it.
        showHeader = currentDestination != AccountDestination.COMPLEXION_EDIT
        return super.createView(inflater, container, savedInstanceState)
    }

    override fun createProgressHandler(): ProgressHandler {
        return if (showHeader) {
            HistoryWebViewClient(TypedDelegate(29,
                binding!!.progressLoading
            ), null)
        } else {
            // Read once when the handler is built. The lambda keeps this bar reference.
            val bar = binding!!.progressLoading
            ProgressWebViewClient { isLoading -> bar.isVisible = isLoading }
        }
    }

    override val screenName: String get() {
        // Falls back to the link when no name is given.
        return args.name.ifEmpty { args.link }
    }

    override val screenCategory: String? get() {
        return "account"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only shows a message. Loading still goes ahead below.
        if (connectivityMonitor.hasNetworkConnection.not()) {
            view.showMessage(
                message = resources.getString(R.string.loadingstate_message_no_internet)
            )
        }
        val link = args.link
        // Only links starting with "https" load as they are. Anything else, including "http", is
        // a path on the web shop: launchLinkAction puts the base URL before it and loads that.
        if (link.startsWith("https")) {
            loadUrl(null, link)
        } else {
            launchLinkAction(link) { _, url -> loadUrl(null, url) }
        }
        // The title is set only when this fragment sits two levels inside a bottom sheet. An empty
        // title hides the title view.
        if (parentFragment?.parentFragment is BaseBottomSheetFragment) {
            val bottomSheet = parentFragment?.parentFragment as BaseBottomSheetFragment
            val title = args.title
            // Throws if the sheet's binding is null.
            bottomSheet.binding!!.run {
                titleView.text = title
                titleView.isVisible = title.isNotEmpty()
            }
        }
    }
}
