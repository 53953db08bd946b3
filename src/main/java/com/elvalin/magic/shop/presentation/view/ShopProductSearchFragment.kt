/*
 * Product search screen that leaves building its views and loading suggestions to a
 * ProductSearchPresenter, and fills its injected fields from the Hilt component itself. On attach,
 * ensureContext creates the wrapped context once, and inject then sets the analytics, MMP and
 * connectivity services and the IO dispatcher once. createView makes a new presenter and returns
 * its root view. onResume reloads suggestions, onPause saves the first visible result position in
 * the view model, and onDestroyView releases the presenter and the adapter. The public properties
 * hand the view model, adapter, card actions and injected services to the presenter.
 */
package com.elvalin.magic.shop.presentation.view

import app.analytics.AnalyticsProvider
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.shop.data.ProductCardDataModel
import app.network.NetworkConnectivity
import dispatchers.DispatcherModule
import app.binding.recyclerView
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.di.ProviderModule as FragmentComponentImpl
import kotlinx.coroutines.Dispatchers
import app.shop.listing.ProductListingAdapter
import mmp.MmpIntegration
import app.navigation.href.HrefRouter
import app.shop.search.ProductCardActions
import app.shop.search.ProductSearchPresenter
import app.shop.search.ShopBaseFragment
import app.di.FragmentInjector as ShopProductSearchFragmentInjector
import app.work.FragmentAccess
import app.shop3.ConnectedViewModel

/**
 * The same factoryProducer is passed to the base class and to viewModels.
 */
class ShopProductSearchFragment(factoryProducer: (() -> ViewModelProvider.Factory)? = null) :
    ShopBaseFragment(factoryProducer) {

    override val screenName: String
        get() = "shop_search"

    override val screenCategory: String
        get() = "category"

    /**
     * Created once by ensureContext; getContext returns it instead of the plain host context.
     */
    private var hiltContext: FragmentContextWrapper? = null
    /**
     * Result of the get-context-fix check, made when the wrapper is created; while true,
     * getContext keeps returning the wrapper after the fragment's own context becomes null.
     */
    private var contextReady = false
    /**
     * Set by the presenter through productAdapter and cleared in onDestroyView.
     */
    private var adapter: ProductListingAdapter? = null
    private var cardActions: ProductCardActions? = null
    /**
     * Replaced on every createView; onResume, onPause and onDestroyView all assume it has been
     * set.
     */
    lateinit var presenter: ProductSearchPresenter
    /**
     * Both onAttach overloads call inject, so this flag makes the assignments happen only on the
     * first call.
     */
    private var injected = false
    val viewModel: ConnectedViewModel by viewModels(factoryProducer = factoryProducer)
    private val items = ArrayList<Any>()

    /** The search's view model, under the name the presenter reads it by. */
    val searchViewModel: ConnectedViewModel
        get() = viewModel

    /** The results list's adapter (set by the presenter when it builds the list). */
    var productAdapter: ProductListingAdapter?
        get() = adapter
        set(value) { adapter = value }

    /** The card actions the presenter made for the results. */
    var productCardActions: ProductCardActions?
        get() = cardActions
        set(value) { cardActions = value }

    // Field injection from the generated Hilt component.
    fun inject() {
        if (!injected) {
            injected = true
            // Each cast throws if the generated component is not of these types.
            val singletonComponent =
                ((generatedComponent() as ShopProductSearchFragmentInjector) as FragmentComponentImpl).singletonComponent
            analyticsProvider = singletonComponent.analytics.get() as AnalyticsProvider
            mmpIntegration = singletonComponent.mmpIntegration.get() as MmpIntegration
            networkConnectivity = singletonComponent.networkConnectivity.get() as NetworkConnectivity
            // The dispatcher module is initialized before the IO dispatcher is stored;
            // checkNotNull throws IllegalStateException if the dispatcher is null.
            DispatcherModule.initialize()
            val dispatcher = Dispatchers.IO
            checkNotNull(dispatcher)
            coroutineDispatcher = dispatcher
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each new view gets a new presenter, and the previous one has already been released in
        // onDestroyView.
        presenter = ProductSearchPresenter(this)
        val currentActivity = activity
        if (currentActivity is MagicBaseActivity) {
            // The activity's menu callback navigates up from this screen.
            currentActivity.setMenuCallback { findNavController().navigateUp() }
        }
        return presenter.createRootView(inflater, container)
    }

    override fun showProduct(productCardData: ProductCardDataModel) {
        // Opens the card's link through the content router, passing the card title along.
        HrefRouter.CONTENT_ROUTER.navigateToHref(
            FragmentAccess.navigator(this),
            productCardData.linkValue,
            productCardData.titleText
        )
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment has no context and contextReady is false. Otherwise
        // it returns the wrapper, creating it if needed. For example, after detaching with
        // contextReady true, the old wrapper is still returned.
        return if (super.getContext() == null && !contextReady) null else {
            ensureContext()
            hiltContext
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val previousLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the Hilt wrapper as their context.
        return previousLayoutInflater.cloneInContext(FragmentContextWrapper(previousLayoutInflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        inject()
    }

    /**
     * One attach can run both overloads. Once the wrapper exists, its activity must be the one
     * being attached, or checkState fails with the message below; ensureContext and inject do
     * nothing on a repeated call.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = hiltContext
        FragmentAccess.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        inject()
    }

    private fun ensureContext() {
        // The wrapper is built once, from the context present at first attach.
        if (hiltContext == null) {
            hiltContext = FragmentContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped along with the presenter's views so it does not outlive them.
        presenter.release()
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // This requires the presenter's binding to be present. findFirstVisibleItemPosition
        // returns -1 when no item is visible, and that value is stored as is.
        val rv = presenter.binding!!.recyclerView
        val lm = rv.layoutManager
        if (lm is LinearLayoutManager) {
            viewModel.selectedIndex = lm.findFirstVisibleItemPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Suggestions are reloaded each time the screen resumes.
        presenter.loadSuggestions()
    }

    /** The analytics provider injected into the screen (what the result cards' tracking sends with). */
    val tracker: AnalyticsProvider
        get() = analyticsProvider as AnalyticsProvider

    /** The attribution (MMP) integration injected into the screen. */
    val router: MmpIntegration
        get() = mmpIntegration!!

    /** The suggestions offered for the query, as the search event reports them. */
    val searchType: List<String>?
        get() = presenter.suggestions().suggestions

    /** The results cards' actions (their click tracking is set per result). */
    val productCardClickListener: ProductCardActions
        get() = cardActions!!
}
