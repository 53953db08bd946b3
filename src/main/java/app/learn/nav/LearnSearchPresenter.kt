/*
 * Presenter for the learn search screen, built on SuggestionController. setupViews wires the
 * result list and reloads it whenever the list adapter reports a change. search and refresh each
 * reset a state flow in the fragment's SearchViewModel, launch a loading coroutine, and observe
 * that flow through LiveData, detaching their previous observation first. Every emission goes
 * through updateUi, which chooses the loading, error, offline, no-results or results display. The
 * binding must be set before setupViews or refresh runs, because both dereference it with !!.
 */
package app.learn.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.magic.learn.domain.MediaInfo
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment
import kotlinx.coroutines.launch
import app.binding.FragmentSearchBinding
import app.binding.recyclerView
import app.holder.ValueHolder
import app.recycler.LinearSpacingDecoration
import app.recycler.VideoListAdapter
import com.elvalin.magic.R
import logging.AppLogger
import ui.search.SuggestionController
import ui.search.SearchState
import app.learn.viewmodel.SearchViewModel as LearnSearchViewModel
import android.view.View

public class LearnSearchPresenter public constructor(
    override val fragment: LearnSearchFragment,
) : SuggestionController(fragment) {
    /**
     * Holds the LiveData observed by the last search, so the next search can detach it.
     */
    private var searchLiveData: LiveData<*>? = null
    /**
     * Holds the LiveData observed by the last refresh, for the same purpose.
     */
    private var itemsLiveData: LiveData<*>? = null

    public fun setupViews(): Unit {
        val binding: FragmentSearchBinding = this.binding!!
        binding.searchView.contentDescription = fragment.getString(R.string.log_search)
        this.binding!!.searchView.queryHint = fragment.getString(R.string.log_search)

        val recyclerView: RecyclerView = this.binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.getContext())
        // The fragment keeps this adapter as well; updateUi submits results to it through
        // fragment.adapter.
        val adapter = VideoListAdapter(R.layout.item_search_result, MediaItemBinder())
        // Item taps reach the fragment's click listener through this ValueHolder, which
        // MediaItemBinder receives as extra.
        adapter.extra = ValueHolder(fragment.itemClickListener)
        fragment.adapter = adapter
        recyclerView.adapter = adapter
        val spacing: Int = recyclerView.getResources().getDimensionPixelSize(R.dimen.list_spacing)
        recyclerView.addItemDecoration(LinearSpacingDecoration(spacing, 1))
        // Whenever the list adapter reports a full data change, refresh runs, which resets the
        // items and loads them again.
        val observer = object : RecyclerView.AdapterDataObserver() {
            public override fun onChanged(): Unit {
                this@LearnSearchPresenter.refresh()
            }
        }
        val currentAdapter: RecyclerView.Adapter<*>? = fragment.adapter
        currentAdapter?.registerAdapterDataObserver(observer)
    }

    public fun search(query: String, clearText: Boolean): Unit {
        AppLogger.log("queryItems: " + query)
        this.clearSuggestions()
        val viewModel: LearnSearchViewModel = fragment.getViewModel()
        // Setting the items to null first makes updateUi show loading until SearchQueryCoroutine
        // publishes a result.
        viewModel.searchState.value = CardListUiState(null)
        viewModel.viewModelScope.launch(block = SearchQueryCoroutine(viewModel, query, clearText))
        // Observers of the previous LiveData are removed before the new one is observed. Otherwise
        // an earlier search's observer, which captured its own query, would keep calling updateUi
        // alongside this one.
        viewModel.searchState
            .asLiveData()
            .also { searchLiveData?.removeObservers(fragment.getViewLifecycleOwner()); searchLiveData = it }
            .observe(
                fragment.getViewLifecycleOwner(),
                { listState: CardListUiState<MediaInfo> ->
                    this.updateUi(
                        listState,
                        query,
                        clearText,
                    )
                },
            )
    }

    public fun restoreQuery(): Unit {
        val query: String? = fragment.getViewModel().query
        // A saved query is searched once and then cleared, so a later call does nothing.
        if (query != null) {
            search(
                query = query,
                clearText = false,
            )
            fragment.getViewModel().query = null
        }
    }

    public fun refresh(): Unit {
        fragment.presenter.setRefreshing(false)
        val binding: FragmentSearchBinding = this.binding!!
        // 8 is View.GONE, which hides the retry page.
        binding.refreshPage.setVisibility(8)
        val viewModel: LearnSearchViewModel = fragment.getViewModel()
        // The reset-then-load order matches search. This observer passes a null query, so an empty
        // list is shown as results with a count of 0, not as "nothing found".
        viewModel.itemsState.value = CardListUiState(null)
        viewModel.viewModelScope.launch(block = LoadItemsCoroutine(viewModel))
        viewModel.itemsState
            .asLiveData()
            .also { itemsLiveData?.removeObservers(fragment.getViewLifecycleOwner()); itemsLiveData = it }
            .observe(
                fragment.getViewLifecycleOwner(),
                { listState: CardListUiState<MediaInfo> ->
                    this.updateUi(
                        listState,
                        null,
                        false,
                    )
                },
            )
    }

    /** A tapped tag (LearnTagClickListener) is searched like a typed query; [selected] is search's clearText. */
    fun selectTag(tag: String, selected: Boolean) = search(tag, selected)

    /** A submitted query (a typed search or a picked suggestion) is searched. */
    override fun submitQuery(query: String?, flag: Boolean) {
        // A null query is ignored.
        if (query != null) search(query, flag)
    }

    /** The search view's listeners are the base's; the learn tags load as the search's suggestions. */
    override fun setupSearch() {
        val viewModel: LearnSearchViewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch(block = app.learn.viewmodel.SearchTagVideosContinuation(viewModel))
        // Only Success states are shown, with each item turned into text by toString. Other states
        // leave the current suggestions unchanged.
        viewModel.suggestionsState.asLiveData().observe(fragment.getViewLifecycleOwner()) { state ->
            if (state is app.prefs.sync.Success<*>) showSearchSuggestions((state.data as List<*>).map { it.toString() })
        }
    }

    override fun setupContent() = setupViews()

    /** Drops the shown suggestions. */
    fun clearSuggestions() {
        // Empties the adapter returned by getAdapter() and hides the suggestion list.
        getAdapter().submitList(emptyList())
        binding?.itemSuggestionRecyclerView?.visibility = View.GONE
    }

    /** Shows or hides the loading indicator. */
    fun setRefreshing(refreshing: Boolean) {
        binding?.progressLoading?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    /**
     * Shows [listState]: loading while its items are null, the error or offline page (retry
     * reloads), "nothing found" for an empty search of [query], else the videos and their count.
     */
    fun updateUi(listState: CardListUiState<MediaInfo>, query: String?, clearText: Boolean) {
        val items = listState.items
        val retry = View.OnClickListener { refresh() }
        when {
            items == null -> showLoading()
            listState.error != null -> { setRefreshing(false); showRequestError(listState.error, retry) }
            listState.offline -> { setRefreshing(false); showNetworkError(retry) }
            items.isEmpty() && query != null -> { setRefreshing(false); setNoItemFound(query) }
            else -> {
                setRefreshing(false)
                state = SearchState.RESULTS
                // If the binding is null, the state is still set to RESULTS but nothing is drawn.
                val b = binding ?: return
                b.noItemFound.visibility = View.GONE
                b.refreshPage.visibility = View.GONE
                b.itemSearchGroup.visibility = View.VISIBLE
                fragment.adapter?.submitList(items)
                showResultCount(items.size)
            }
        }
    }

    /** The typed query is searched when submitted; the search view keeps its text. */
    override fun onQueryTextSubmit(query: String?): Boolean {
        submitQuery(query, false)
        // Returning true tells the SearchView that the submit was handled, so it takes no default
        // action.
        return true
    }
}
