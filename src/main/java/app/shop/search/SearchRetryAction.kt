package app.shop.search

import android.view.View

/**
 * The shop search's retry (on the refresh page after a failed search): runs the same [query] again
 * with the same suggestion flag. [kind] tells the failure it was made for (0 an error, 1 no network);
 * both retry alike.
 */
class SearchRetryAction(
    private val presenter: ProductSearchPresenter,
    private val query: String,
    private val fromSuggestion: Boolean,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.submitQuery(query, fromSuggestion)
    }
}
