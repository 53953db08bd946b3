/*
 * Watches text edits for one of two owners, chosen by kind. For kind 0 the parent must be a
 * LabeledEditTextView, and each finished edit calls its validation listener. For any other kind
 * the parent must be a SearchView, and each change refreshes that view and its suggestion list.
 */
package formfield

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger
import ui.search.SuggestionController
import viewutils.ViewUtils

// kind 0 watches a LabeledEditTextView, any other kind watches a SearchView's query field.
class TextChangeWatcher(
    val parent: ViewGroup,
    val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val view = when (kind) {
            0 -> parent as LabeledEditTextView
            else -> return
        }
        // With no listener set, the edit is not validated.
        view.listener?.validate()
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> return

            else -> (parent as SearchView).let {
                it.x0 = it.p.text
                val isEmpty = TextUtils.isEmpty(it.x0)
                it.x(!isEmpty)
                var visibility = View.GONE
                if (it.v0 && !it.o0 && isEmpty) {
                    val v1: View = it.u
                    v1.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                it.w.visibility = visibility
                it.t()
                it.w()

                // Suggestions are handled only when a controller is attached and the text differs
                // from the value saved at the end of the previous call.
                if (it.K != null && !TextUtils.equals(charSequence, it.w0)) {
                    val query = charSequence.toString()
                    val ctrl = it.K as SuggestionController
                    ctrl.run {
                        AppLogger.instance.log("onQueryTextChange: $query suggestions ${suggestions().items?.size ?: 0}")
                        // One change is skipped after the flag is raised, and the flag is cleared
                        // so the next change is handled.
                        if (ctrl.ignoreNextQuery) {
                            ctrl.ignoreNextQuery = false
                        }
                        else if ((suggestions().items?.size ?: 0) > 0) {
                            query?.let {
                                // When suggestions exist, a non-blank query filters them, while a
                                // blank one such as two spaces reports zero results through
                                // onFilterResult.
                                if (query.isBlank().not()) suggestions().let { adapter ->
                                    if (adapter.items != null) adapter.queryFilter.filter(query)
                                } else suggestions().onFilterResult?.invoke(0)
                            }
                        } else {
                            // When there are no suggestions the list is hidden; binding must be
                            // set by then, or the !! throws.
                            val recyclerView = ctrl.binding!!.itemSuggestionRecyclerView as RecyclerView
                            ViewUtils.updateVisibility(recyclerView, false, true)
                        }
                    }
                }
                // Saved for the comparison above on the next change.
                it.w0 = charSequence.toString()
            }
        }
    }
}
