package app.shop.search

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import logging.AppLogger as LogcatTransceiver
import app.model.RegionResolver
import app.process.StoreSelectorBinding
import app.webview2.HistoryWebViewClient
import app.webview3.WebViewController
import com.elvalin.magic.view.web.MagicWebview
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Base fragment hosting a [MagicWebview].
 *
 * Binds the web view to the shared shop view model, tracks screen views with the country
 * code and the first segment of the page path, and saves the web state with the fragment.
 */
@AndroidEntryPoint
abstract class BaseWebViewFragment : ShopBaseFragment(null) {

    abstract val webTitle: String

    abstract val pagePath: String?

    abstract val webView: MagicWebview

    abstract val webConfig: HistoryWebViewClient

    abstract val webLink: String

    abstract val pageCategory: String

    abstract fun setToolbarTitle(text: CharSequence?)

    private var presenter: StoreSelectorBinding? = null

    var pendingUri: Uri? = null

    /** The page's presenter (null before the view is made and after it is destroyed). */
    val storeSelector: StoreSelectorBinding? get() = presenter

    /** The link the screen opens, parsed; the screens name a page by its last path segment. */
    val uri: Uri get() = Uri.parse(webLink)

    // region //ANALYTICS//
    fun trackPageView(br_response: String?) {
        val screenName = screenName
        val category = pageCategory
        // A non-null br_response is used as given; otherwise the country of the first configured
        // locale is mapped to a region code.
        var code: String? = br_response
        if (code == null) {
            val country = resources.configuration
                    .locales[0]
                    .country
            code = RegionResolver.fromCountryCode(country).getCode()
        }
        // Nothing is tracked when the provider has no tracker. The category argument is the path's
        // first segment, e.g. "skincare/serums" gives "skincare"; a null path gives null.
        val tracker = (analyticsProvider as app.analytics.AnalyticsProvider).tracker
        if (tracker != null) {
            tracker.trackScreen(
                code!!.lowercase(),
                screenName.lowercase(),
                category,
                pagePath?.split("/")?.first()
            )
        }
    }
    // endregion

    override val screenName: String get() = pagePath.orEmpty()

    override val screenCategory: String? get() = pageCategory

    // region ///LIFECYCLE METHODS //

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Built after super.onCreateView, so the view already exists. Loading runs in the
        // fragment's lifecycleScope, and savedInstanceState is passed so saved web state can be
        // restored.
        presenter = StoreSelectorBinding(
            this,
            webView,
            sessionViewModel,
            webConfig
        )
        val link = webLink
        lifecycleScope.launch {
            LoadUrlCoroutine(this@BaseWebViewFragment, link, savedInstanceState).run()
        }
        return view
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        LogcatTransceiver.instance.log("onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // Web state is written after the superclass has stored its own entries.
        presenter?.saveState(outState)
    }

    final override fun onPause() {
        // Cookies are read before the superclass pauses. The cast throws if the controller is not
        // a WebViewController.
        presenter?.let { (it.webViewController as WebViewController).readCookies() }
        super.onPause()
    }

    final override fun onResume() {
        // Throws if the presenter's view is not a ChannelConfig.
        val shopView = shopPresenter.view as ChannelConfig
        // Observes the basket state for the view's lifetime.
        shopView.productViewModel.getBasketState().observe(shopView.getLifecycleOwner()) { }
        super.onResume()
    }

    final override fun onDestroyView() {
        // Released before the superclass tears down the view.
        presenter?.release()
        presenter = null
        super.onDestroyView()
    }
    // endregion
}
