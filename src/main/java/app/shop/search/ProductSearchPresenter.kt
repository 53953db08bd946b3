package app.shop.search

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import app.media2.AdapterObserver
import app.prefs.sync.Loading
import app.recycler.GridSpacingDecoration
import app.shop.listing.ProductListingAdapter
import app.shop3.FilteredSearchCoroutine
import app.shop3.SearchCoroutine

import logging.AppLogger

import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

import ui.search.SuggestionController

class ProductSearchPresenter(
        override val fragment: ShopProductSearchFragment
) : SuggestionController(fragment) {

    /**
     * Registered on the product adapter in initViews and unregistered in destroy.
     */
    val observer = AdapterObserver(2, this)

    private var searchResultsLiveData: LiveData<*>? = null

    private var suggestionsLiveData: LiveData<*>? = null

    /**
     * Re-runs a saved query once without forcing a refresh, then clears it so a later restore does
     * not search again; does nothing when no query was saved.
     */
    fun restoreQuery() {
        fragment.searchViewModel.query?.let {
            search(it, false)
            fragment.searchViewModel.query = null
        }
    }

    /**
     * Drops the adapter's reference to this presenter before the base teardown.
     */
    override fun destroy() {
        fragment.productAdapter?.unregisterAdapterDataObserver(observer)
        super.destroy()
    }

    fun search(query: String, forceRefresh: Boolean)
    {
        AppLogger.logger.debug("queryItems: null $query")
        hideSuggestions()
        val model = fragment.searchViewModel
        // Show the loading state, then start the search in the view model's scope
        model.searchResults.value = Loading(null)
        model.viewModelScope.launch(block = FilteredSearchCoroutine(model, query, forceRefresh, null))
        // Each call creates a new LiveData from the results flow and observes it until the next
        // search or until the fragment's view lifecycle is destroyed; each result replaces the adapter items.
        searchResultsLiveData?.removeObservers(fragment.viewLifecycleOwner)
        val liveData = model.searchResults.asLiveData()
        searchResultsLiveData = liveData
        liveData.observe(fragment.viewLifecycleOwner){ result ->
            fragment.presenter.handleResult(result){ data: SearchStateData.ProductListData ->
                fragment.productAdapter?.items = data.items.toMutableList()
            }
        }
    }

    fun initViews() {

        binding!!.searchView.contentDescription = fragment.getString(R.string.search_placeholder)
        binding!!.searchView.queryHint = fragment.getString(R.string.search_placeholder)
        binding!!.variableType.apply {

            layoutManager = GridLayoutManager(context, GridLayoutManager.l)

            // The adapter is created before the card actions, the tracking state and the observer
            // are attached to it.
            fragment.productAdapter = ProductListingAdapter(context)
            val productCardActions = ShopPresenter.createProductCardPresenter(
                fragment.shopPresenter,
                null,
                3
            )
            fragment.productCardActions = productCardActions
            // The same card actions object is kept on the fragment and used as the adapter's
            // tracking state.
            fragment.productAdapter?.trackingState = productCardActions
            // Item changes are not animated when the item list is replaced.
            itemAnimator = null
            adapter = fragment.productAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    spacing = resources.getDimensionPixelSize(R.dimen.shop_item_spacing)
                )
            )
            // Paired with the unregister in destroy.
            fragment.productAdapter?.registerAdapterDataObserver(observer)
        }
        // The query suggestions, as they load, go to the suggestions list (SwitchCallback kind 24).
        val showSuggestions = app.callbacks.SwitchCallback(24, this, fragment)
        fragment.searchViewModel.suggestionsState.filterNotNull().asLiveData().observe(fragment.viewLifecycleOwner) { showSuggestions(it) }
    }

    fun loadSuggestions() {
        AppLogger.logger.debug("loadSuggestions null")
        // Leaves search mode and hides the refresh view; suggestion results fill the same product
        // adapter as search results.
        fragment.presenter.setSearchActive(false)
        binding!!.refreshPage.visibility=View.GONE
        val model = fragment.searchViewModel
        // Show the loading state, then load the suggestions in the view model's scope
        model.suggestions.value = Loading(null)
        model.viewModelScope.launch(block = SearchCoroutine(model, null))
        suggestionsLiveData?.removeObservers(fragment.viewLifecycleOwner)
        val liveData = model.suggestions.asLiveData()
        suggestionsLiveData = liveData
        liveData
            .observe(fragment.viewLifecycleOwner){ result ->
                fragment.presenter.handleResult (result) { data: SearchStateData.ProductListData ->
                    fragment.productAdapter?.items=data.items.toMutableList()
                }
            }
    }

    /** A submitted query (a typed search or a picked suggestion) is searched. */
    override fun submitQuery(query: String?, flag: Boolean) {
        if (query != null) {
            setSearchActive(true)
            search(query, flag)
        }
    }

    /** The results list is built when the view is made. */
    override fun setupSearch() = initViews()

    /** Then a query kept from before is run again. */
    override fun setupContent() = restoreQuery()

    /** Whether a query's results are on show (false while the suggested products are). */
    @JvmField
    var searchActive: Boolean = false

    @JvmName("activateSearch") // the property's own setter has the JVM name setSearchActive
    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /** The search field takes input only once the suggestions arrived (a result or an error). */
    fun onResultReceived(received: Boolean) = setSearchEnabled(received)

    /**
     * Shows [result]: loading, the request's error or the offline page (retry runs the search
     * again, or reloads the suggestions), "nothing found" for a search with no products, else
     * the products (handed to [onData]) and their count.
     */
    fun handleResult(result: app.prefs.sync.UiState<*>?, onData: (SearchStateData.ProductListData) -> Unit) {
        val retry = View.OnClickListener { onSearchClicked() }
        when (result) {
            null, is Loading<*> -> showLoading()
            is app.prefs.sync.Error -> {
                binding?.progressLoading?.visibility = View.GONE
                showRequestError(result.error, retry)
            }
            is app.prefs.sync.Success<*> -> {
                val b = binding ?: return
                b.progressLoading.visibility = View.GONE
                val data = result.data as SearchStateData.ProductListData
                val query = b.searchView.query?.toString()
                if (data.items.isEmpty() && searchActive && query != null) {
                    setNoItemFound(query)
                } else {
                    state = ui.search.SearchState.RESULTS
                    b.noItemFound.visibility = View.GONE
                    b.refreshPage.visibility = View.GONE
                    b.itemSearchGroup.visibility = View.VISIBLE
                    onData(data)
                    showResultCount(data.items.size)
                }
            }
            else -> {
                binding?.progressLoading?.visibility = View.GONE
                showNetworkError(retry)
            }
        }
    }

    /**
     * The search screen's retry: the query in the field is searched again (fresh) while a query's
     * results are on show, else the suggested products are loaded again.
     */
    fun onSearchClicked() {
        val query = binding?.searchView?.query?.toString()
        if (searchActive && !query.isNullOrBlank()) search(query, true) else loadSuggestions()
    }
}
