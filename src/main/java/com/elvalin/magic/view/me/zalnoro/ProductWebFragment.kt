/*
 * Shows a web page from the navigation arguments' link and title inside MagicWebview, with a
 * collapsing toolbar and a progress bar handed to ProgressPageListener. Analytics names come from
 * the link. Links that contain "product" report "product" as both page and category, and all
 * others report "content" with a path taken from the title or the uri. When a MagicBaseActivity
 * hosts the fragment, it also wires the toolbar, turns on its options menu and gives the activity
 * a dataLoader that steps the web view back.
 */
package com.elvalin.magic.view.me.zalnoro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import app.zalnoro.loading.InjectableProductWebFragment
import app.zalnoro.loading.WebFragmentArgs
import app.flow.sanitizeScreenName
import host.MagicComponentHost
import app.web.ProgressPageListener
import app.webview2.HistoryWebViewClient
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.view.web.MagicWebview
import com.google.android.material.appbar.CollapsingToolbarLayout

class ProductWebFragment : InjectableProductWebFragment() {

    private lateinit var binding: MagicComponentHost

    private val webArgs by navArgs<WebFragmentArgs>()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MagicComponentHost.inflate(inflater, container)
        (activity as? MagicBaseActivity)?.let {
            it.setupToolbar(
                binding.zToolbar as Toolbar,
                binding.openSessionsDir as CollapsingToolbarLayout
            )
            setHasOptionsMenu(true)
            // The lambda reads webView only when invoked, and webView depends on binding, which is
            // assigned just above.
            it.dataLoader = {
                webView.goBack()
            }
        }
        (binding.progressLoading as ProgressBar).visibility = View.VISIBLE
        return binding.root as CoordinatorLayout
    }

    override fun showProduct(data: ProductCardDataModel) {
        // Nothing to show on this screen.
    }

    override val pagePath: String
        get() {
            val link = webArgs.link
            // The check is case-sensitive, so a link that holds "Product" but not "product" takes
            // this branch. For example, a title of "Shipping" then yields "Shipping".
            if (!link.contains("product")) {
                // Title if set, else the last segment of the uri, else the link.
                return webArgs
                    .title
                    .takeIf { it.isNotEmpty() }
                    ?: uri.lastPathSegment
                    ?: webArgs.link
            }
            return "product"
        }

    /**
     * Uses the same contains test as pagePath, so a "product" path always pairs with the "product"
     * category.
     */
    override val pageCategory: String
        get() = if (webArgs.link.contains("product")) "product" else "content"

    override val webTitle: String
        get() = webArgs.title
    override val webLink: String
        get() = webArgs.link

    /**
     * Each read builds a new client and listener, so callers get a fresh instance every time.
     */
    override val webConfig: HistoryWebViewClient
        get() = HistoryWebViewClient(
            ProgressPageListener(this, binding.progressLoading as ProgressBar),
            null
        )

    override val webView: MagicWebview
        get() = binding.webview as MagicWebview

    /**
     * Derived from pagePath on each read, so it follows the arguments' link and title.
     */
    override val screenName: String
        get() = sanitizeScreenName(pagePath, "")

    override val screenCategory: String?
        get() = pageCategory

    override fun setToolbarTitle(text: CharSequence?) {
        (binding.zToolbar as Toolbar).setTitle(text)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the shared menu's title action on this screen.
        menu.findItem(R.id.action_title)
            .setVisible(false)
    }

}
