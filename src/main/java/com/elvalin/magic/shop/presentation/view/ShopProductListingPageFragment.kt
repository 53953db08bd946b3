/*
 * Shows a shop product listing for the slug and title passed in the navigation arguments.
 * onCreateView reads the arguments, inflates the layout and looks up each required child view in
 * turn, throwing if any is missing, then builds the binding and hands the toolbar views to the
 * host activity. onStart calls loadProductList, which detaches any earlier observer, asks the view
 * model for the slug's data and observes it on the view lifecycle. showError reveals the refresh
 * page, whose pull-to-refresh runs the load again.
 */
package com.elvalin.magic.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.ShopProductListingPageBinding as ProductListingBinding
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ui.labels.PlayerErrorViews
import api.ApiError
import app.prefs.sync.Error
import shop.ShopListingBaseFragment
import app.shop.search.ShopProductListingPageFragmentArgs
import app.account2.DecisionCoordinator
import app.shop3.MasterClassViewModel

/**
 * The optional factoryProducer goes straight to viewModels; when it is null the fragment's default
 * view-model factory is used.
 */
class ShopProductListingPageFragment(
    private val factoryProducer: (() -> ViewModelProvider.Factory)? = null
) : ShopListingBaseFragment() {

    override val screenName: String
        get() = "shop"

    override val screenCategory: String
        get() = "category"

    /**
     * Read lazily from the fragment's arguments; touching it with no arguments set makes navArgs
     * throw.
     */
    private val args: ShopProductListingPageFragmentArgs by navArgs()
    private val viewModel: MasterClassViewModel by viewModels(factoryProducer = factoryProducer)

    /**
     * Set in onCreateView from the arguments; loadProductList and getScreenId read it, so calling
     * either before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var slug: String
    var title: String? = null

    /**
     * Kept separately from binding so it can be released in onDestroyView.
     */
    private var toolbarBinding: DecisionCoordinator? = null
    /**
     * The LiveData from the previous load, kept only so the next load can detach its observers
     * before observing new data.
     */
    private var productListData: LiveData<*>? = null
    var navHost: NavHostFragment? = null
    lateinit var binding: ProductListingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val pageArgs = args
        slug = pageArgs.slug
        title = pageArgs.title
        // attachToParent is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_shop_product_listing_page, container, false)
        // Required views are looked up in a fixed order, and the first one missing raises a
        // NullPointerException naming that view's resource.
        val fragmentContainerView =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_container)
        if (fragmentContainerView != null) {
            val coordinatorLayout =
                ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.nav_host_layout)
            if (coordinatorLayout != null) {
                val circularProgressIndicator =
                    ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progress_bar_loading)
                if (circularProgressIndicator != null) {
                    val refreshPage =
                        ViewBindings.findChildViewById<RefreshPage>(view, R.id.product_listing_swipe_refresh_layout)
                    if (refreshPage != null) {
                        // The layout's root must be a FrameLayout, or this cast throws.
                        val frameLayout = view as FrameLayout
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The same bound toolbar views go into the page binding and into
                            // toolbarBinding.
                            val toolbarViews = DecisionCoordinator.bind(toolbar)
                            binding = ProductListingBinding(
                                circularProgressIndicator, refreshPage, frameLayout, toolbarViews
                            )
                            toolbarBinding = toolbarViews
                            // The child fragment in the container is cast to NavHostFragment, so
                            // the cast fails if that fragment is absent or of another type.
                            val hostFragment =
                                childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
                            navHost = hostFragment as NavHostFragment
                            val currentActivity = activity
                            // Only a MagicBaseActivity host gets the toolbar and the collapsing
                            // layout; the activity's title is then set to an empty string.
                            if (currentActivity is MagicBaseActivity) {
                                currentActivity.setupToolbar(
                                    toolbarBinding!!.quaternary as Toolbar,
                                    toolbarBinding!!.secondary as CollapsingToolbarLayout?
                                )
                                currentActivity.setTitle("")
                            }
                            return binding.root
                        } else {
                            // The message carries the resource name of the missing view's ID.
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363065)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362882)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362874)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362848)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362221)))
        }
    }

    /**
     * Only toolbarBinding is dropped here; binding keeps its value until the next onCreateView
     * replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinding = null
    }

    /**
     * Every start of the fragment, including a return from the background, triggers a fresh load
     * for the slug.
     */
    override fun onStart() {
        super.onStart()
        loadProductList()
    }

    fun loadProductList() {
        // The refresh page stays hidden while loading; only showError makes it visible again.
        binding.refreshPage.visibility = View.GONE
        // The page state goes to the listing's observer (CaptureDispatcher kind 18): the standard or
        // immersive listing in the nav host, or the error.
        val observer = app.handlers.CaptureDispatcher(18, this)
        // Without this, the earlier LiveData would keep delivering to the page alongside the new
        // one; viewLifecycleOwner also requires that the view exists when this runs.
        productListData?.removeObservers(viewLifecycleOwner)
        // Each call gets a new LiveData for the slug from the view model.
        val data = viewModel.loadMasterClass(slug)
        productListData = data
        // Tied to the view lifecycle, so the observer is removed automatically when the view is
        // destroyed.
        data.observe(viewLifecycleOwner) { result -> observer(result) }
    }

    fun showError(errorType: ApiError) {
        // A pull on the refresh page reloads, and loadProductList then hides the page again.
        binding.refreshPage.apply {
            visibility = View.VISIBLE
            setOnRefreshListener { loadProductList() }
        }
        // The error view for errorType is placed on the binding's root view.
        PlayerErrorViews.`showErrorView$default`(binding.root, errorType, null, 12)
    }

    /**
     * The slug identifies the screen, so different listings report as different screens.
     */
    override fun getScreenId(): String = slug
}
