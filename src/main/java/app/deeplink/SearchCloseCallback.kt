package app.deeplink

import androidx.appcompat.widget.SearchView
import ui.search.SuggestionController

/**
 * The search field's close button (kind 1): the suggestions list is emptied and hidden, and the
 * search view then clears its text as usual (false: not handled here).
 */
class SearchCloseCallback(
    private val kind: Int,
    private val controller: SuggestionController,
) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        if (kind == 1) {
            controller.getAdapter().submitList(emptyList())
        }
        return false
    }
}
