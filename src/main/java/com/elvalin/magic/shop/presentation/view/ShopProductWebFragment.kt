/*
 * Shows a product or content page in a MagicWebview, using the URL and title from the navigation
 * arguments. createView inflates the host layout, connects the toolbar and up navigation to a
 * MagicBaseActivity host and shows the progress indicator, which the web view client built in
 * webConfig then receives through its loading listener. The URL decides the analytics identity: a
 * URL containing "product" gives path and category "product", and any other URL gives "content"
 * with a path taken from the title, the URI or the URL. onViewCreated adds the share menu only
 * while the view is resumed.
 */
package com.elvalin.magic.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.zalnoro.loading.WebFragmentArgs
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.view.web.MagicWebview
import loading.WebLoadingListener
import shop.ShopWebBaseFragment
import shop.WebViewMenuProvider
import app.ui.util.UiUtils
import host.MagicComponentHost
import app.webview2.HistoryWebViewClient

class ShopProductWebFragment : ShopWebBaseFragment() {

    override val screenName: String
        get() = UiUtils.sanitizeScreenName(pagePath, "")

    override val screenCategory: String
        get() = pageCategory

    /**
     * Null until createView runs; the members that use non-null assertions assume the view has
     * been created.
     */
    private var binding: MagicComponentHost? = null

    private val webArgs: WebFragmentArgs by navArgs()

    /** The screen's arguments, as the share menu reads them. */
    val navArgs: WebFragmentArgs get() = webArgs

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MagicComponentHost.inflate(inflater, container)
        val currentActivity = activity
        if (currentActivity is MagicBaseActivity) {
            currentActivity.setupToolbar(
                binding!!.zToolbar,
                binding!!.collapsingToolbar
            )
            currentActivity.setMenuCallback { findNavController().navigateUp() }
        }
        // Shown when the view is created; the WebLoadingListener in webConfig gets this indicator.
        binding!!.progressLoading.visibility = View.VISIBLE
        return binding!!.root
    }

    override fun showProduct(productCardData: ProductCardDataModel) {
    }

    override val webTitle: String get() {
        return webArgs.webTitle
    }

    override val webLink: String get() {
        return webArgs.webUrl
    }

    override val webConfig: HistoryWebViewClient get() {
        // Each read builds a new client with a new loading listener bound to the current progress
        // indicator.
        return HistoryWebViewClient(
            WebLoadingListener(this, binding!!.progressLoading),
            null
        )
    }

    override val webView: MagicWebview get() {
        return binding!!.webview
    }

    override val pagePath: String? get() {
        // The check is case-sensitive. Example: a URL with path /help/faq and an empty title gives
        // the URI's last segment "faq"; any URL containing "product" gives "product".
        var pageKey: String? = "product"
        if (!webArgs.webUrl.contains("product", false)) {
            pageKey = webArgs.webTitle
            // An empty title counts as missing, so the URI is used next.
            if (pageKey.length <= 0) {
                pageKey = null
            }
            if (pageKey != null) {
                // removeSuffix drops only the two-character sequence backslash-slash at the end,
                // not a plain trailing slash.
                pageKey = pageKey.removeSuffix("\\/")
            } else {
                pageKey = uri.lastPathSegment
                if (pageKey != null) {
                    pageKey = pageKey.removeSuffix("\\/")
                }
                // Falls back to the whole URL when the URI has no last path segment.
                if (pageKey == null) {
                    pageKey = webArgs.webUrl
                    pageKey = pageKey.removeSuffix("\\/")
                }
            }
        }
        return pageKey
    }

    override val pageCategory: String get() {
        // Uses the same test as pagePath, so the category and the path always agree on product
        // versus content.
        return if (!webArgs.webUrl.contains("product", false)) "content" else "product"
    }

    override fun setToolbarTitle(title: CharSequence?) {
        binding!!.collapsingToolbar.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the menu appears only while RESUMED and is removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(
            WebViewMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
