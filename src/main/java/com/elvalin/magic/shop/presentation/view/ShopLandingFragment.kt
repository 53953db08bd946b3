/*
 * Builds the shop landing screen from an inflated layout. It looks up each required child view,
 * packs the views into binding objects and hands them, with a shared list scroll state, to the
 * ShopLandingController made in createPresenter, so createPresenter must run before createView
 * reads shopLandingPresenter. While building the view it also wires the activity toolbar, the
 * refresh and tap listeners, and turns a shop deep link in the navigation arguments into a
 * DeepLinkShop that is processed in a coroutine. The menu and lifecycle overrides send search and
 * product taps through navigation, switch the activity's shop toolbar state on resume and pause,
 * and drop the bindings when the view is destroyed.
 */
package com.elvalin.magic.shop.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.AppBarOffsetListener as ExpandAppBarCallback
import app.dispatch.AnalyticsTracker
import app.deeplink2.NavTab
import He.c_2 as ShopBinding
import androidx.compose.foundation.lazy.LazyListState as CardListState
import logging.AppLogger
import nav.ActionDirections
import app.navigation.href.HrefRouter
import app.navigation2.NavigationHelper
import app.shop.search.ShopPresenter as Presenter
import app.shop.search.ShopBaseFragment
import shop.landing.ExpandAppBarCallback as ShopLandingActivityCallback
import app.shop.search.ShopLandingClickListener
import shop.landing.ShopLandingController
import app.shop3.ShopLandingViewModel
import app.views.ViewFinder
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.deeplinking.domain.DeepLinkBase as DeepLink
import com.elvalin.magic.deeplinking.domain.DeepLinkShop
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.messaging.u_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShopLandingFragment(factoryProducer: (() -> ViewModelProvider.Factory)? = null) :
    ShopBaseFragment(factoryProducer) {

    /**
     * Field-injected, and injectDependencies fills it from analyticsProvider only when injection
     * left it unset.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned only by createPresenter, and lateinit, so reading it in createView or onResume
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var shopLandingPresenter: ShopLandingController
    /**
     * Scoped to the activity, so fragments of the same activity that ask for this type share one
     * instance, built with factoryProducer when one is given.
     */
    val viewModel: ShopLandingViewModel by activityViewModels(factoryProducer = factoryProducer)
    /**
     * Created once per fragment instance at item index 0 and offset 0, and handed to the presenter
     * on every createView, so the same state object is reused when the view is recreated.
     */
    private val listState = CardListState(0, 0)
    /**
     * Both bindings are set in createView and nulled in onDestroyView, so the !! reads below throw
     * if they run outside the view's lifetime.
     */
    private var binding: ShopBinding? = null
    private var toolbarBinding: u_2? = null
    override fun createPresenter(): Presenter {
        shopLandingPresenter = ShopLandingController(this, viewModel)
        return shopLandingPresenter
    }

    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Returns the exception rather than throwing it, so each lookup can end in ?: throw, with
        // the missing id's resource name in the message.
        fun missingView(parent: View, id: Int): NullPointerException {
            val resourceName = parent.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: $resourceName")
        }

        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.react_fragment_shop_landing, container, false)
        val composeView = ViewFinder.findChildViewById(view, R.id.compose_view) as ComposeView?
            ?: throw missingView(view, R.id.compose_view)
        // Any layout root other than a CoordinatorLayout fails here with a ClassCastException.
        val root = view as CoordinatorLayout
        val progressIndicator =
            ViewFinder.findChildViewById(view, R.id.progress_indicator) as CircularProgressIndicator?
                ?: throw missingView(view, R.id.progress_indicator)
        val swipeRefreshLayout = ViewFinder.findChildViewById(view, R.id.swipe_refresh_layout) as RefreshPage?
            ?: throw missingView(view, R.id.swipe_refresh_layout)
        // The toolbar is found first, and its children are then searched inside it rather than
        // across the whole layout.
        val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)
        val appBar = toolbarView as AppBarLayout
        val collapsingToolbar =
            ViewFinder.findChildViewById(toolbarView, R.id.collapsing_toolbar) as CollapsingToolbarLayout?
                ?: throw missingView(toolbarView, R.id.collapsing_toolbar)
        // The result is not kept, but the lookup still makes a layout that lacks the search view
        // fail here.
        ViewFinder.findChildViewById(toolbarView, R.id.search_view) as SearchView?
            ?: throw missingView(toolbarView, R.id.search_view)
        val searchEditFrame = ViewFinder.findChildViewById(toolbarView, R.id.search_edit_frame)
            ?: throw missingView(toolbarView, R.id.search_edit_frame)
        val zToolbar = ViewFinder.findChildViewById(toolbarView, R.id.z_toolbar) as MaterialToolbar?
            ?: throw missingView(toolbarView, R.id.z_toolbar)

        val toolbarBinding = u_2(appBar, collapsingToolbar, searchEditFrame, zToolbar)
        val landingBinding = ShopBinding()
        landingBinding.root = root
        landingBinding.composeView = composeView
        landingBinding.progressIndicator = progressIndicator
        landingBinding.swipeRefreshLayout = swipeRefreshLayout
        this.binding = landingBinding
        this.toolbarBinding = toolbarBinding

        // The presenter receives both bindings and the shared list state before any listener set
        // below can fire.
        val presenter = shopLandingPresenter
        presenter.landingBinding = landingBinding
        presenter.toolbarBinding = this.toolbarBinding!!
        presenter.listState = listState

        val fragment = presenter.fragment
        val activity = fragment.activity
        // Toolbar setup, the options menu, bottom navigation visibility and the expand callback
        // apply only under MagicBaseActivity; any other host skips them all.
        if (activity is MagicBaseActivity) {
            val toolbar = presenter.toolbarBinding.d as MaterialToolbar
            activity.setupToolbar(toolbar, presenter.toolbarBinding.b as CollapsingToolbarLayout)
            fragment.setHasOptionsMenu(true)
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
            // The activity keeps a function reference, through which it can expand this landing's
            // app bar via the presenter.
            activity.callback = ShopLandingActivityCallback(fragment, presenter)::expandAppBar
        }
        (presenter.toolbarBinding.c as View).setOnClickListener(ShopLandingClickListener(fragment, 1))

        (this.binding!!.swipeRefreshLayout as RefreshPage).setOnRefreshListener(ShopLandingClickListener(this, 0))

        val arguments = arguments
        if (arguments != null) {
            AppLogger.v("checkDeepLink $arguments")
            // The navigation library stores the Intent that opened a deep link under this key.
            if (arguments.containsKey("android-support-nav:controller:deepLinkIntent")) {
                // API 33 added the typed getParcelable, so older versions use the untyped call.
                val intent: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
                } else {
                    arguments.getParcelable("android-support-nav:controller:deepLinkIntent")
                }
                val data = intent?.data
                val shop: DeepLinkShop? = if (data != null) {
                    val uri = Uri.parse(data.toString())
                    // Only links whose authority matches the shop tab are parsed; any other link
                    // gives null and the arguments are just cleared.
                    if (uri.authority == NavTab.SHOP.value) {
                        val pathSegments = uri.pathSegments
                        val deepLinkShop = if (pathSegments.isEmpty()) {
                            DeepLinkShop()
                        } else {
                            // Example: the segments product and abc give type product, with the
                            // path joined from index 1 onward; a lone segment such as product
                            // leaves the path blank.
                            val type = pathSegments[0]
                            val path = if (pathSegments.size > 1) {
                                DeepLink.joinPathSegmentsLower(1, pathSegments)
                            } else {
                                ""
                            }
                            if (type == "product") {
                                // A product needs a non-blank path with no slash in it; anything
                                // else falls back to the default DeepLinkShop.
                                if (!path.isBlank() && path.indexOf("/") == -1) {
                                    DeepLinkShop("product", path)
                                } else {
                                    DeepLinkShop()
                                }
                            } else if (type == "productlisting") {
                                // A listing accepts any non-blank path, including one that
                                // contains slashes.
                                if (!path.isBlank()) {
                                    DeepLinkShop("productlisting", path)
                                } else {
                                    DeepLinkShop()
                                }
                            } else {
                                DeepLinkShop()
                            }
                        }
                        // Extra data from the URI is added whichever case was chosen, the default
                        // included.
                        DeepLink.populateDeepLinkData(uri, null, deepLinkShop)
                        deepLinkShop
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (shop != null) {
                    AppLogger.v("checkDeepLink is DeeplinkShop data $shop")
                    // The job runs in the fragment's lifecycle scope, so it is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        app.shop.search.ShopLandingDeepLinkJob(this@ShopLandingFragment, shop)(this)
                    }
                }
                // Clearing the arguments keeps the same deep link from being handled again when
                // the view is recreated.
                arguments.clear()
            }
        }
        return this.binding!!.root as CoordinatorLayout
    }

    override fun showProduct(data: ProductCardDataModel) {
        // Disable part of page so as not to allow multiple clicks whilst API loads
        view?.isEnabled = false
        HrefRouter.PRODUCT_ROUTER.navigateToHref(findNavController(), data.linkValue,
            data.titleText)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // The basket item from the base menu is hidden on this screen.
        basketMenuItem?.isVisible = false

        (toolbarBinding!!.a_3 as AppBarLayout).addOnOffsetChangedListener(
            ExpandAppBarCallback(1, this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppLogger.v("onOptionsItemSelected ${item.itemId}")
        // Only the search item is handled here; every other item goes to the base class.
        when (item.itemId) {
            R.id.menu_search -> {
                // Disable part of page so as not to allow multiple clicks whilst API loads
                view?.isEnabled = false
                NavigationHelper.navigate(
                    findNavController(), ActionDirections(R.id.action_shop_landing_to_search), null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings are nulled after the base teardown so that no view references outlive the
        // view.
        toolbarBinding = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        // Shop toolbar state is turned off here and turned back on in onResume, so it holds only
        // while this screen is resumed.
        if (activity is MagicBaseActivity) {
            activity.toolbarStateHandler.setShopVisible(activity, false)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is MagicBaseActivity) {
            activity.toolbarStateHandler.setShopVisible(activity, true)
        }

        // Relies on createPresenter having already run, because shopLandingPresenter is lateinit.
        shopLandingPresenter.onResume()
    }

    override val screenName get() = "shop_landing"

    override val screenCategory get() = "category"

    /** The feature-flag manager the landing's taps are tracked through. */
    @Inject
    lateinit var optimizelyHelper: app.featureflags.OptimizelyManager

    /** The landing's own members (the feature-flag manager, the tracker) from the app component, after the screen's. */
    override fun injectDependencies() {
        super.injectDependencies()
        // Each member is filled only when field injection left it unset, so injected values are
        // never replaced.
        if (!this::optimizelyHelper.isInitialized) {
            optimizelyHelper = (generatedComponent() as app.di.ProviderModule).appComponent.optimizelyManagerProvider.get()
        }
        if (!this::analyticsTracker.isInitialized) {
            // The Snowplow tracker the analytics provider keeps (as AddToBagAppsFlyerTracker reads it).
            analyticsTracker = (analyticsProvider as app.analytics.AnalyticsProvider).featureFlagSync as AnalyticsTracker
        }
    }
}
