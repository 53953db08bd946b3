package app.account

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import logging.AppLogger
import app.profile.WebPageState
import app.profile.WebPageViewModel
import app.ui.labels.PlayerErrorViews.showError as showErrorMessage
import webclient.BaseWebViewClient
import app.webview.WebFragmentBinder
import app.window.ScreenConfig
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.me.AccountDestination

/**
 * Loyalty web page. It restores saved WebView history per page URL and reloads the page through
 * the activity callback.
 */
class LoyaltyFragment : WebFragmentBinder() {

    private var windowConfig: ScreenConfig? = null
    /**
     * Activity-scoped, so the page URL and saved state outlive this fragment's recreation.
     */
    val webPageViewModel: WebPageViewModel by activityViewModels()

    init {
        AccountDestination.LOYALTY_PROGRAMME.arg
    }

    var pendingReload = false

    /** Whether the customer is signed in (the CT_LOGIN setting), as the web view client asks before a login link. */
    val isLoggedIn: Boolean get() = kotlinx.coroutines.runBlocking { webPageViewModel.userDataStoreRepository.getBooleanSetting("CT_LOGIN") }

    // The base URL followed by the page path
    var fullUrl: String = ""

    // The base URL of the loaded page
    var baseUrl: String = ""

    enum class OpenMode {
        INTERNAL, NATIVE, WEB
    }


    /**
     * The client instance is shared with the factory, so flags set by WebUrlHandler reach the
     * client the WebView actually uses.
     */
    val webViewClient = WebProgressClient(this)

    override fun createProgressHandler(): BaseWebViewClient =
        webViewClient

    init {
        hasToolbar = false
        hasBackButton = false
    }

    /**
     * Returns the original URL of the oldest history entry, or null when the history is empty.
     */
    fun currentHistoryUrl() : String? {
        val history = binding!!.webView.copyBackForwardList()
        val historyCount = history.size
        val nonEmptyHistory = if (historyCount <= 0) null else history
        return nonEmptyHistory?.getItemAtIndex(0)?.originalUrl
    }

    override fun onResume() {
        // Shows an error without offline content; setup below still runs.
        if (!connectivityMonitor.hasNetworkConnection()) {
            val rootView = view
            val errorMessage = resources.getString(R.string.network_failure_loyalty)
            showErrorMessage(rootView, errorMessage)
        }

        // URLs from the view model load without any saved state.
        webPageViewModel.pageUrl.removeObservers(viewLifecycleOwner)
        webPageViewModel.pageUrl.observe(viewLifecycleOwner) { url -> loadUrl(null, url) }
        // The loyalty programme's page on the shop (WebUrlHandler mode 0 loads it unless it is
        // already the first history entry).
        val path = AccountDestination.LOYALTY_PROGRAMME.arg
        launchLinkAction(path, WebUrlHandler(this, path, 0))

        val activity = activity
        if (activity is MagicBaseActivity) {
            activity.callback = { binding?.webView?.reload() }
        }
        super.onResume()
        // Captured after super.onResume so that onPause can restore the soft input mode it
        // records.
        windowConfig = getActivity()?.let {
           ScreenConfig(binding!!.root, it.window)
        }
    }

    override fun onPause() {
        super.onPause()

        // Restores the window's soft input mode and removes the insets listener
        windowConfig?.let {
            with(it) {
                window.setSoftInputMode(mode)
                ViewCompat.setOnApplyWindowInsetsListener(contentLayout, null)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The cached state holds the current history of the visible page in the WebView
        val backHistory = Bundle(0)
        binding!!.webView.saveState(backHistory)
        // State is stored only when history exists. It is keyed by the first entry's URL, which
        // WebUrlHandler compares with fullUrl.
        currentHistoryUrl()?.let {
            AppLogger.debug("saveWebViewState: initial url $it")
            webPageViewModel.webPageState = WebPageState(it, backHistory)
        }
    }

    override val screenName: String? get() = "loyalty"
    override val screenCategory: String? get() = "you"
}
