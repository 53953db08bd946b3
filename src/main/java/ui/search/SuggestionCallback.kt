package ui.search

import logging.AppLogger
import views.setVisible

/**
 * Callback of the suggestion list: kind 0 handles a clicked suggestion,
 * any other kind handles a change of the number of shown suggestions.
 */
class SuggestionCallback(
    private val presenter: SuggestionController,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * Kind 0 expects a String and any other kind expects an Int; a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            // clicked suggestion: run the query and put it into the search field
            0 -> {
                val query = value as String
                AppLogger.log("setOnSuggestionClickListener: $query")
                presenter.submitQuery(query, false)
                // The flag is set before setQuery, so the text change that setQuery triggers
                // already sees the suggestion as picked. Passing false fills the field without
                // submitting the query a second time.
                presenter.suggestionPicked = true
                val b = presenter.binding!!
                b.searchView.setQuery(query, false)
            }

            // number of suggestions changed: show either the suggestions or the current search state
            else -> {
                val count = value as Int
                if (presenter.binding == null) return
                val show = count > 0
                if (show) {
                    presenter.binding!!.itemSuggestionRecyclerView.m0(0)
                }
                AppLogger.log("setSearchSuggestions show suggestions $show")
                presenter.binding!!.itemSuggestionRecyclerView.setVisible(show, true)
                // With no suggestions showing, only the view for the current state comes back.
                // Other states show neither results nor the no-result text.
                presenter.binding!!.itemSearchGroup.setVisible(!show && presenter.state == SearchState.RESULTS, true)
                presenter.binding!!.noItemFound.setVisible(!show && presenter.state == SearchState.NOT_FOUND, true)
            }
        }
    }
}
