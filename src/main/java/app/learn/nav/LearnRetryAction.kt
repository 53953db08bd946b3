package app.learn.nav

import android.view.View

/**
 * The learn search's retry (on the refresh page after a failed search): runs the same [query] again
 * with the same suggestion flag. [kind] tells the failure it was made for (0 an error, 1 no network);
 * both retry alike.
 */
class LearnRetryAction(
    private val presenter: LearnSearchPresenter,
    private val query: String,
    private val fromSuggestion: Boolean,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.submitQuery(query, fromSuggestion)
    }
}
