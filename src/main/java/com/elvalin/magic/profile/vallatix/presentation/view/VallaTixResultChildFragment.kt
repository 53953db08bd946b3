/*
 * Shows the match tool's results for one category, taken from the navigation arguments in
 * onCreate. onStart, each login change and the error screens' reload all run loadCategories, which
 * starts the shared view model's load into a new state flow. It then builds the product card
 * callbacks and tracking host, and swaps this view's observers on the login flag and the answers.
 * setupTracking casts productCardClickListener, so that field must be set before it runs, and
 * loadCategories keeps this order. Product card views are tracked through that same tracking host.
 */
package com.elvalin.magic.profile.vallatix.presentation.view

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import analytics.schema.EventSchemas
import app.vallatix.VallaTixResultsBaseFragment
import app.vallatix.ProductCardPresenter
import app.vallatix.VallaTixResultChildFragmentArgs as ResultChildFragmentArgs
import app.model2.AlignmentPosition
import app.prefs.sync.LoadResult
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.shop.listing.ProductCardTracker
import app.shop.search.ProductCardActions
import app.shop.search.ViewHolderWrapper
import app.shop3.ProductViewModel
import app.shop3.SessionViewModel
import host.MagicComponentHost
import com.elvalin.magic.shop.data.Source
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class VallaTixResultChildFragment :
    VallaTixResultsBaseFragment(),
    ViewHolderWrapper {
    /**
     * Reads the lateinit category, so this throws if it is read before onCreate has set it.
     */
    override val screenPrefix: String
        get() = category

    override val screenName = "makeup-match-tool"

    override val screenCategory = "finder"

    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override val uiState: ProductViewModel
        get() = viewModel
    /**
     * Scoped to the activity, so this fragment shares the instance with the other result screens,
     * and the instance outlives this fragment.
     */
    private val viewModel by activityViewModels<SessionViewModel>()

    private val navArgs by navArgs<ResultChildFragmentArgs>()

    /**
     * Set in onCreate from the navigation arguments; any read before then throws.
     */
    lateinit var category: String

    /**
     * Set in loadCategories; setupTracking and onProductCardVisible cast it to ProductCardTracker.
     */
    lateinit var productCardClickListener: ProductCardActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = navArgs.category
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, so the category reloads each
        // time.
        loadCategories()
    }

    override fun onLoginStateChanged(old: Boolean, new: Boolean) {
        // The old and new values are not used: any login change reloads the category.
        lifecycleScope.launch { loadCategories() }
    }

    fun trackSaveToProfileBanner(bannerId: String) {
        (analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.trackBanner(
            bannerID = bannerId,
            featureContextList = listOf(
                EventSchemas.featureContext(
                    "Save to Profile Drawer",
                    "banner",
                    AlignmentPosition.MAIN.position
                )
            ),
            lifecycleOwner = viewLifecycleOwner
        )
    }

    fun loadCategories() {
        val sharedViewModel = getSharedViewModel()
        val categoryName = category
        val categoriesState = MutableStateFlow<LoadResult<Any>>(Loading(null))
        Timber.d("getVallaTixCategories $categoryName")
        if (categoriesState.value !is Success) {
            categoriesState.value = Loading(null)
        }
        // Runs in the shared view model's scope, so the load carries on if this view is destroyed;
        // it reports its progress into categoriesState.
        sharedViewModel.viewModelScope.launch {
            sharedViewModel.loadCategories(categoryName, categoriesState)
        }
        // Assigned before setupTracking, which casts this field and would throw on an unset
        // lateinit.
        productCardClickListener = ProductCardPresenter(this).productCallbacks
        // Index 0 tracks the first subcategory of this category.
        setupTracking(0)
        // The category's content, drawn from the load's state for the login flag it observes.
        sharedViewModel.isLoggedIn.removeObservers(viewLifecycleOwner)
        // The observer captures this call's categoriesState, so the old observer is removed first
        // and the content follows only the newest load.
        sharedViewModel.isLoggedIn.observe(viewLifecycleOwner) { app.callbacks.SwitchCallback(10, this, categoriesState).invoke(it) }

        // Removed before observing again so that repeated calls from onStart and login changes do
        // not add one navigation observer per call.
        getResultsViewModel().answersLiveData.removeObservers(viewLifecycleOwner)
        getResultsViewModel().answersLiveData.observe(viewLifecycleOwner) { answers ->
            if (answers.isNotEmpty()) {
                // Any non-empty answers navigate away by deep link.
                requireActivity().navigateWithDeeplink("comp-finder")
            }
        }
    }

    fun setupTracking(subcategoryIndex: Int) {
        val sharedViewModel = getSharedViewModel()
        val categoryName = category
        // Null until the shared data is loaded or when the category is absent; the source is then
        // the category alone.
        val subCategories = sharedViewModel.vallaTixData
            ?.categories
            ?.firstOrNull { it.name == categoryName }
            ?.subCategories
            ?.map { it.name }
        // For example, category "lips" with first subcategory "lipstick" gives the source
        // "lips_lipstick". No entry at `subcategoryIndex` gives no suffix.
        val suffix = subCategories?.getOrNull(subcategoryIndex)?.let { "_$it" }
        val source = "$category${suffix.orEmpty()}"
        Timber.d("setupTracking: $source")
        (productCardClickListener as ProductCardTracker).tracking =
            MagicComponentHost(
                analyticsProvider = analyticsProvider as app.analytics.AnalyticsProvider,
                mmpIntegration = mmpIntegration!!,
                lifecycle = lifecycleScope,
                source = Source(source, "carousel")
            )
    }

    /** Sets the screen's content up again: loads the category anew (the error screens' reload). */
    fun setContent() {
        loadCategories()
    }

    /** The create-account link: tracked, then the create-account sheet opens. */
    fun onCreateAccountClick() {
        app.fragments.FragmentActionAdapter(13, this).invoke()
    }

    /** The login link: tracked, then the login sheet opens. */
    fun onLoginClick() {
        app.fragments.FragmentActionAdapter(14, this).invoke()
    }

    /** The login-to-save banner came into view: its view is tracked. */
    fun onLoginToSaveShowed() {
        app.fragments.FragmentActionAdapter(15, this).invoke()
    }

    /** A product card came into view at [position]: its view is tracked with the card host. */
    fun onProductCardVisible(product: com.elvalin.magic.shop.data.ProductCardDataModel, position: Int) {
        (productCardClickListener as ProductCardTracker).tracking?.trackProductView(product, position, viewLifecycleOwner)
    }
}
