/*
 * Drives the search screen's views for subclasses that supply the actual search through
 * submitQuery, setupSearch and setupContent. createView must run first: it inflates the layout,
 * checks and stores every required view in binding, wires the search field and the suggestion
 * list, and only then calls the two setup hooks. After that, the show methods switch between
 * suggestions, loading, result, no-result and error views. Several of them read the shared state
 * field to decide which of these stay visible, and SuggestionCallback reads it too. unbind
 * detaches the listeners and adapters and clears binding, after which every method that uses
 * binding!! throws.
 */
package ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.labels.PlayerErrorViews
import app.ui.labels.showError
import app.bridge3.TypedDelegate
import app.di.BaseScreenFragment
import app.binding.FragmentSearchBinding
import app.deeplink.SearchCloseCallback
import app.ui.alerts.ErrorType
import api.ApiError
import logging.AppLogger
import views.setVisible
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.RefreshPage
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Shared logic of the search screens: inflates the search layout and shows
 * suggestions, loading, no-result and error states.
 */
abstract class SuggestionController(
    open val fragment: BaseScreenFragment,
) : SearchView.OnQueryTextListener {
    /**
     * Holds the views from createView until unbind; null before and after, so the show methods
     * must only be called in between.
     */
    @JvmField
    var binding: FragmentSearchBinding? = null
    /**
     * Built on first use and kept for the controller's lifetime, so the same adapter and its
     * suggestion list outlive unbind and a later createView.
     */
    private val adapterLazy = lazy { SuggestionAdapter() }
    abstract fun submitQuery(query: String?, flag: Boolean)
    abstract fun setupSearch()
    // Subclass hook, called after setupSearch() when the view is created.
    abstract fun setupContent()
    /**
     * Set to NOT_FOUND by setNoItemFound; the error methods and the suggestion count callback read
     * it to decide whether the result group or the no-result text stays visible.
     */
    @JvmField
    var state: SearchState = SearchState.START
    /**
     * Set to true by the kind-0 SuggestionCallback after a suggestion is clicked, and read and
     * written through ignoreNextQuery.
     */
    @JvmField
    var suggestionPicked: Boolean = false

    /** The suggestion adapter (the name the query watcher calls it by). */
    fun suggestions(): SuggestionAdapter = getAdapter()

    /** Set when a picked suggestion writes its text into the query, so that change is not filtered again. */
    var ignoreNextQuery: Boolean
        get() = suggestionPicked
        set(value) {
            suggestionPicked = value
        }

    fun getAdapter(): SuggestionAdapter =
        adapterLazy.value

    /**
     * The query listener and both adapters are cleared while binding is still set, so the views
     * stop calling back into this controller; a second call throws because binding is then null.
     */
    open fun unbind() {
        val b = binding!!
        b.searchView.setOnQueryTextListener(null as SearchView.OnQueryTextListener?)
        b.itemSuggestionRecyclerView.setAdapter(null)
        b.variableType.setAdapter(null)
        binding = null
    }

    fun createView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        val rootView = inflater.inflate(2131558814, parent, false)
        val divider = ViewBindings.findChildViewById<View>(rootView, 2131362423)
        val featureEnabled = ViewBindings.findChildViewById<TextView>(rootView, 2131362636)
        val itemSearchGroup = ViewBindings.findChildViewById<Group>(rootView, 2131362637)
        val variableType = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362638)
        val itemSuggestionRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362639)
        val noItemFound = ViewBindings.findChildViewById<TextView>(rootView, 2131362805)
        val progressLoading = ViewBindings.findChildViewById<CircularProgressIndicator>(rootView, 2131362874)
        val refreshPage = ViewBindings.findChildViewById<RefreshPage>(rootView, 2131362882)
        val searchView = ViewBindings.findChildViewById<SearchView>(rootView, 2131362922)
        val toolbarMediaSearch = ViewBindings.findChildViewById<Toolbar>(rootView, 2131363064)
        // All ten views must be found. If any one is missing, binding is not assigned and the else
        // branch throws.
        if ((divider != null) && (featureEnabled != null) && (itemSearchGroup != null) && (variableType != null) && (itemSuggestionRecyclerView != null) && (noItemFound != null) && (progressLoading != null) && (refreshPage != null) && (searchView != null) && (toolbarMediaSearch != null)
        ) {
            val viewBinding = FragmentSearchBinding()
            viewBinding.root = rootView as ConstraintLayout
            viewBinding.divider = divider
            viewBinding.featureEnabled = featureEnabled
            viewBinding.itemSearchGroup = itemSearchGroup
            viewBinding.variableType = variableType
            viewBinding.itemSuggestionRecyclerView = itemSuggestionRecyclerView
            viewBinding.noItemFound = noItemFound
            viewBinding.progressLoading = progressLoading
            viewBinding.refreshPage = refreshPage
            viewBinding.searchView = searchView
            viewBinding.toolbarMediaSearch = toolbarMediaSearch
            binding = viewBinding
        } else {
            // the first view in layout order that is missing
            val missingId = when {
                divider == null -> 2131362423
                featureEnabled == null -> 2131362636
                itemSearchGroup == null -> 2131362637
                variableType == null -> 2131362638
                itemSuggestionRecyclerView == null -> 2131362639
                noItemFound == null -> 2131362805
                progressLoading == null -> 2131362874
                refreshPage == null -> 2131362882
                searchView == null -> 2131362922
                else -> 2131363064
            }
            // The message carries the resource name of the first missing view, in the order the
            // when checks them.
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
        }

        val activity = fragment.activity
        // The toolbar is only handed to the activity when it is a MagicBaseActivity; otherwise it
        // is left as inflated.
        if (activity is MagicBaseActivity) {
            activity.setupToolbar(binding!!.toolbarMediaSearch, null)
        }

        binding!!.searchView.inputType

        // With this listener in place, a keyboard submit goes to onQueryTextSubmit, and text
        // changes are left to the adapter's filter.
        binding!!.searchView.setOnQueryTextListener(this)

        val b = binding!!
        val suggestionAdapter = getAdapter()
        b.itemSuggestionRecyclerView.run {
            setAdapter(suggestionAdapter)
            layoutManager = LinearLayoutManager(context)
            // A null item animator means each filter pass swaps the list without change
            // animations.
            setItemAnimator(null)
        }

        // The kind-0 SuggestionCallback given here runs submitQuery for the clicked text, sets
        // suggestionPicked and writes the text into the search field.
        getAdapter().clickListener = TypedDelegate(
            22,
            SuggestionCallback(
                this,
                0
            )
        )

        binding!!.searchView.setOnCloseListener(SearchCloseCallback(1, this))

        // The hooks run last, so subclasses can rely on binding, the toolbar and the suggestion
        // adapter already being set up.
        setupSearch()
        setupContent()

        val view1 = binding!!
        return view1.root
    }

    fun focusSearch() {
        val v = binding!!
        v.searchView.apply {
            // A new focus listener is installed on each call before focus is requested.
            setOnQueryTextFocusChangeListener(SearchFocusListener())
            requestFocus()
        }
    }

    fun showResultCount(count: Int) {
        val b = binding!!
        // The count both chooses the plural form and fills the format argument. For example, 1
        // takes the singular text, and 5 takes the plural text with 5 in it.
        b.featureEnabled.text = fragment.resources.getQuantityString(
            2131886082, count, count
        )
        // The focus event lets accessibility services announce the new count.
        b.featureEnabled.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun setSearchEnabled(enable: Boolean) {
        val b = binding!!
        with(b.searchView) {
            isEnabled = enable
            isFocusable = enable
            isFocusableInTouchMode = enable
            // The inner button and text field are looked up by ID; a child that is not found is
            // skipped.
            findViewById<ImageView>(2131362916)?.isEnabled = enable
            findViewById<EditText>(2131362921)?.isEnabled = enable
        }
    }

    fun showSearchSuggestions(querySuggestions: List<String>) {
        AppLogger.log("setSearchSuggestions")
        val adapter = getAdapter()
        // The count listener is set before submitList, so the size reported by
        // onCurrentListChanged for this list reaches the kind-1 callback. That callback shows the
        // list for a size above 0 and otherwise restores the result or no-result view.
        adapter.countListener = SuggestionCallback(
            this,
            1
        )
        // This is the unfiltered source that SuggestionFilter narrows on each query; submitList
        // then shows all of it until a filter pass runs.
        adapter.suggestions = querySuggestions
        adapter.submitList(querySuggestions)
        focusSearch()
    }

    fun setNoItemFound(query: String) {
        // The state is set first, so later error displays keep this no-result text visible.
        state = SearchState.NOT_FOUND
        val b = binding!!
        b.itemSearchGroup.setVisibility(View.GONE)
        val string = fragment.getString(
            2132017829,
            query
        )
        b.noItemFound.apply {
            text = string
            setVisibility(View.VISIBLE)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun showNetworkError(onRefreshListener: View.OnClickListener) {
        val b = binding!!
        val refreshPage = b.refreshPage
        refreshPage.setOnRefreshListener(onRefreshListener)
        // The refresh page only shows when there is nothing to keep on screen. For example, in
        // RESULTS the page stays gone and the result group stays visible, while in START the page
        // shows and both other views are hidden.
        refreshPage.setVisibility(
            if (state != SearchState.RESULTS && state != SearchState.NOT_FOUND) View.VISIBLE else View.GONE
        )
        val b2 = binding!!
        b2.noItemFound.setVisibility(
            if (state == SearchState.NOT_FOUND) View.VISIBLE else View.GONE
        )
        b2.itemSearchGroup.setVisibility(
            if (state == SearchState.RESULTS) View.VISIBLE else View.GONE
        )
        PlayerErrorViews.showStatus(binding!!.root, ErrorType.ERROR)
    }

    fun showRequestError(requestError: ApiError, onRefreshListener: View.OnClickListener) {
        val b = binding!!
        val refreshPage = b.refreshPage
        refreshPage.setOnRefreshListener(onRefreshListener)
        // The same visibility rules as showNetworkError apply; only the final error display
        // differs, since it receives the request error.
        refreshPage.setVisibility(
            if (state != SearchState.RESULTS && state != SearchState.NOT_FOUND) View.VISIBLE else View.GONE
        )
        val b2 = binding!!
        b2.noItemFound.setVisibility(
            if (state == SearchState.NOT_FOUND) View.VISIBLE else View.GONE
        )
        b2.itemSearchGroup.setVisibility(
            if (state == SearchState.RESULTS) View.VISIBLE else View.GONE
        )
        PlayerErrorViews.showError(binding!!.root, requestError, null, 12)
    }

    /** Shows the generic error message on the screen. */
    fun showError() {
        fragment.view.showError()
    }

    fun showLoading() {
        binding!!.itemSearchGroup.setVisible(false, true)
        binding!!.itemSuggestionRecyclerView.setVisible(false, true)
        binding!!.noItemFound.setVisible(false, true)
        binding!!.refreshPage.setVisible(false, true)
        // hide the keyboard while the search runs
        val searchView: View = binding!!.searchView
        // The keyboard can only be hidden through the window token, so this is skipped while the
        // search view is not attached to a window.
        if (searchView.windowToken != null) {
            val systemService = searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).hideSoftInputFromWindow(searchView.windowToken, 0)
        }
        binding!!.progressLoading.setVisible(true, true)
    }

    /** The screen's root view, made as [createView] makes it (the name the shop search calls). */
    fun createRootView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout = createView(inflater, parent)

    /** Lets go of the views when the screen's view is destroyed. */
    fun release() = destroy()

    /** The screen's teardown: the views are let go (subclasses unhook their own first). */
    open fun destroy() = unbind()

    /** A query submitted from the keyboard is searched like a picked suggestion; handled here. */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true tells SearchView the submit was handled here, so its own default submit
        // action is not taken.
        submitQuery(query, false)
        return true
    }

    /** The search field's text watcher filters the suggestions; nothing more to do here. */
    override fun onQueryTextChange(newText: String?): Boolean = false

    /** Hides the suggestions list (a search is starting). */
    fun hideSuggestions() {
        binding!!.itemSuggestionRecyclerView.setVisible(false, true)
    }

    /** The no-result text for [query] (the name the search result handlers call it by). */
    fun showNoResults(query: String) = setNoItemFound(query)

    /** A failed search: the error, with [retry] on the refresh page. */
    fun showError(error: ApiError, retry: View.OnClickListener) = showRequestError(error, retry)

    /** A search that could not reach the network, with [retry] on the refresh page. */
    fun showConnectionError(retry: View.OnClickListener) = showNetworkError(retry)
}
