/*
 * An abstract base screen that shows a two-column product grid topped by a header card.
 * `onCreateView` inflates the layout, checks its required views, wires the host activity's toolbar
 * and reload hook, and creates the adapter; subclasses supply the header, recycler setup, source
 * id and refresh through the abstract methods. Load states reach `onItemsLoaded`, which toggles
 * the progress bar and passes the products to `showProductList`. `showProductList` rebuilds the
 * adapter's list as one header entry followed by one entry per product. `onDestroyView` clears the
 * view-bound fields and the activity hook, so `binding` and `adapter` are null outside the view's
 * lifetime.
 */
package app.zalnoro.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import host.MagicComponentHost
import app.di.BaseScreenFragment
import hosting.InAppActionParser
import app.analytics.AnalyticsProvider
import app.model2.AlignmentPosition
import app.preferences.ContextHolder
import app.profile.Header2
import app.profile.ShopViewModelBase
import app.recycler.GridSpacingDecoration
import app.shop.listing.CardWrapper
import app.shop.listing.ProductListingAdapter2
import app.shop.product.BaseModel
import app.shop.search.ProductCardActions
import app.shop.search.ViewHolderWrapper
import app.shop3.ProductViewModel
import app.shop3.SessionViewModel
import app.include.IncludedLayoutBinding as ToolbarHolder
import app.ui.util.UiUtils
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.data.me.ZalnoRoResultDataModel
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.magic.shop.data.Source
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

abstract class BeautyProductListFragment: BaseScreenFragment() , ViewHolderWrapper {

    /**
     * Set in `onCreateView` once every required view is found, and set to null in `onDestroyView`.
     * `onItemsLoaded` therefore reads it with `?.` and returns early when it is null.
     */
    protected var binding: ContextHolder? = null
    /**
     * Created in `onCreateView` only when the host is a MagicBaseActivity. `showProductList` does
     * nothing while it is null.
     */
    protected var adapter: ProductListingAdapter2? = null
    /**
     * Read by `showProductList` for the header, so it must be assigned before products are shown.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    protected lateinit var textDivideTitle: String
    /**
     * Assigned in `onCreateView` only after all required views are found. It is the source of
     * `productCardClickListener`.
     */
    protected lateinit var shopPresenter: ChannelConfig

    /**
     * Taken from `shopPresenter` in `onCreateView`, where its `tracking` is also replaced. It
     * stays unset if the host is not a MagicBaseActivity.
     */
    lateinit var productCardClickListener : ProductCardActions

    /**
     * Keeps the exact lambda handed to the activity as `dataLoader`, so `onDestroyView` can check
     * by identity whether the activity still holds this screen's loader.
     */
    private var refreshLoader: (() -> Unit)? = null

    /**
     * Call order in `onCreateView`: `setupHeader` runs before the click listener and adapter
     * exist, `getSourceId` is read once for the tracking source, and `setupRecyclerView` runs
     * after the adapter is attached. `onRefresh` is used both as the activity's reload hook and as
     * the header's clickable action.
     */
    abstract fun setupHeader()
    abstract fun onRefresh()
    abstract fun onProductClicked(product: ProductCardDataModel)
    abstract fun setupRecyclerView()
    abstract fun getSourceId(): String


    /**
     * Does nothing while `adapter` is null. Example: with three products the list becomes four
     * entries, a header card then three product cards. With no products only the header remains
     * and `showEmptyList` is true.
     */
    fun showProductList(products: List<BaseModel>, resultData: ZalnoRoResultDataModel?) {
        val count = products.size
        adapter?.let { adapter ->

            adapter.source =  Source(
                name = "",
                type = "plp",
                position = AlignmentPosition.MAIN.getPosition()
            )

            // The count is passed twice: once to pick the plural form and once as the value
            // formatted into it. For example, 3 selects the form for three and inserts 3.
            val headerTitle = resources.getQuantityString(2131886082, count, count)

            adapter.headerState = Header2(
                productListingCount = headerTitle,
                divideText = textDivideTitle,
                resultData,
                showEmptyList = products.isEmpty(),
                    clickable = this::onRefresh
            )
            // The adapter's own item list is refilled and resubmitted
            val newList = adapter.items
            newList.clear()
            newList.add(
                CardWrapper(
                    isHeader = true,
                )
            )

            newList.addAll(products.map {
                CardWrapper(
                    shopCard = it,
                )
            })

            // Cards are wrapped in CardWrapper so header and product entries share one list type.
            // The header is always at position 0.
            adapter.submitList(newList)
        }
    }

    /**
     * Empty and final, so no subclass can add menu items through this callback.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558796, container, false)
        // Required child views; the last looked-up id is reported if one is missing
        var missingId = 2131362868
        // Lookups run in a fixed order: recycler view, progress bar, toolbar. Example: if the
        // recycler view and progress bar are found but the toolbar is not, `missingId` was last
        // set to the toolbar's id, and the exception names that resource.
        val recyclerView = UiUtils.findChildViewById(view, 2131362868) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131362871
            val progressBar = UiUtils.findChildViewById(view, 2131362871) as ProgressBar?
            if (progressBar != null) {
                missingId = 2131363062
                val toolbarView = UiUtils.findChildViewById<View>(view, 2131363062)
                if (toolbarView != null) {
                    val toolbarHolder = ToolbarHolder.bind(toolbarView)
                    val binding = ContextHolder(view as CoordinatorLayout, recyclerView, progressBar, toolbarHolder)
                    this.binding = binding

                    // Created before the host check, so it exists even when the rest of the setup
                    // below is skipped.
                    shopPresenter = ChannelConfig(this@BeautyProductListFragment)
                    val activity = InAppActionParser.activityOrNull(this@BeautyProductListFragment)
                    // The toolbar, reload hook, header, tracking and adapter are set up only for a
                    // MagicBaseActivity host. Otherwise the view is returned with `adapter` still
                    // null, and the grid never shows products.
                    if (activity is MagicBaseActivity) {
                        activity.findViewById<BottomNavigationView>(app.account.R.id.bottomNavigationView)?.visibility = View.VISIBLE
                        activity.setupToolbar(
                            (binding.slot as ToolbarHolder).tertiaryHolder as Toolbar,
                            (binding.slot as ToolbarHolder).secondaryHolder as CollapsingToolbarLayout
                        )
                        // A single lambda instance is stored both here and on the activity, which
                        // is what makes the `===` check in `onDestroyView` work.
                        val loader: () -> Unit = { this@BeautyProductListFragment.onRefresh() }
                        refreshLoader = loader
                        activity.dataLoader = loader

                        // Runs before `productCardClickListener` and the adapter are assigned, so
                        // an override must not touch them.
                        setupHeader()
                        productCardClickListener = shopPresenter.productCardActions
                        // The tracking source combines the subclass's `getSourceId` with type
                        // "plp". `mmpIntegration!!` throws NullPointerException if it is still
                        // null at this point.
                        productCardClickListener.tracking = MagicComponentHost(
                            analyticsProvider as AnalyticsProvider,
                            mmpIntegration!!,
                            lifecycleScope,
                            source = Source(name = getSourceId(), type = "plp")
                        )

                        // Two columns, scrolling vertically, with items allowed to differ in
                        // height.
                        val layoutManager =
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        // The RecyclerView is parameterKey: ContextHolder's own secondary member (its ViewStub
                        // form's) hides this list's secondary (ProductListViews.kt).
                        val list = binding.parameterKey as RecyclerView
                        with(list) {
                            setLayoutManager(layoutManager)
                            this@BeautyProductListFragment.adapter = ProductListingAdapter2(context)
                            // With no item animator, resubmitted lists are redrawn without change
                            // animations.
                            itemAnimator = null
                            // The adapter receives the click handler before it is attached to the
                            // list, so the first bound cards already have it.
                            this@BeautyProductListFragment.adapter?.let {
                                it.trackingState = productCardClickListener
                            }
                            // Inside `with(list)`, plain `this.adapter` is the RecyclerView's
                            // adapter, while the qualified name is this fragment's field.
                            this.adapter = this@BeautyProductListFragment.adapter
                            // The spacing resource is read as whole pixels and applied between
                            // grid cells by the decoration.
                            val spacing = context.resources.getDimensionPixelSize(2131166127)
                            addItemDecoration(GridSpacingDecoration(spacing))
                        }
                        // Runs after the layout manager, adapter and decoration are in place, so a
                        // subclass can rely on all three.
                        setupRecyclerView()
                    }

                    // The root CoordinatorLayout from the holder is the screen's view.
                    return binding.owner as CoordinatorLayout
                }
            }
        }
        // Reached only when a lookup above returned null. The message gives the resource name for
        // `missingId`.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.parameterKey as RecyclerView).adapter = null
        val activity = InAppActionParser.activityOrNull(this@BeautyProductListFragment)
        // Resets the hook only if the activity still holds this screen's own loader, so a loader
        // installed later by another screen is left alone. It is replaced with a no-op rather than
        // null.
        if (activity is MagicBaseActivity && refreshLoader != null && activity.dataLoader === refreshLoader) {
            activity.dataLoader = {}
        }
        refreshLoader = null
        adapter = null
        binding = null
    }
    /**
     * Observers tied to this owner stop when the view is destroyed, not when the fragment is.
     */
    final override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * Both view models are looked up in the activity's store, so they are shared with other
     * fragments of that activity and outlive this screen's view.
     */
    val productListViewModel = ViewModelLazy<ShopViewModelBase>(
        ShopViewModelBase::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras }
    )

    val sessionViewModelLazy = ViewModelLazy<SessionViewModel>(
        SessionViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras }
    )


    /**
     * The first read obtains SessionViewModel from the activity store. It is exposed under the
     * ProductViewModel type.
     */
    final override val uiState: ProductViewModel
        get() = sessionViewModelLazy.value

    /**
     * Shows one state of the screen's product load: the progress bar while it loads, then the
     * products; a state without products (a failed load) shows an empty list, whose header offers
     * onRefresh. The header's result is the screen's "resultData" (or "data") argument, if any.
     */
    fun onItemsLoaded(state: Any?) {
        // Returns without doing anything once the view is gone.
        val progressBar = binding?.parameterValue as ProgressBar? ?: return
        // A loading state only shows the progress bar and leaves the current list on screen.
        if (state is app.prefs.sync.UiState<*> && state.isLoading) {
            progressBar.visibility = View.VISIBLE
            return
        }
        progressBar.visibility = View.GONE
        // Anything other than a Success holding a List yields an empty list, and elements that are
        // not BaseModel are dropped. Example: a Success holding a, "x", b gives [a, b], while a
        // failed state gives [].
        val products = ((state as? app.prefs.sync.Success<*>)?.data as? List<*>).orEmpty().filterIsInstance<BaseModel>()
        val args = arguments
        @Suppress("DEPRECATION")
        val resultData = (args?.getParcelable<android.os.Parcelable>("resultData")
            ?: args?.getParcelable<android.os.Parcelable>("data")) as ZalnoRoResultDataModel?
        showProductList(products, resultData)
    }
}
