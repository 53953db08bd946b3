/*
 * Serves two filtering paths chosen by the constructor. Kind 0 narrows the SuggestionAdapter's
 * suggestion list and publishes the matches back to that adapter with the match in bold. Kind 1
 * runs a cursor query through a SuggestionCursorAdapter and swaps in the resulting cursor.
 * performFiltering runs on the Filter's worker thread and publishResults on the UI thread, so the
 * source must be set before filtering starts.
 */
package ui.search

import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import app.keyset.SuggestionCursorAdapter

/**
 * Filter of the suggestion list (kind 0) and of cursor based search suggestions (kind 1).
 * For kind 1, [source] is assigned by the cursor adapter after construction.
 */
class SuggestionFilter private constructor(
    private val kind: Int,
    @JvmField var source: Filterable?,
) : Filter() {
    constructor(adapter: SuggestionAdapter) : this(0, adapter)
    constructor() : this(1, null)

    override fun performFiltering(constraint: CharSequence?): FilterResults = when (kind) {
        // suggestion list: keep the suggestions containing the constraint, ignoring case
        0 -> {
            val adapter = source as SuggestionAdapter
            var filteredListWithQuery: List<String>? = null
            // A null constraint leaves the filtered list null, so the fallback below returns every
            // suggestion. With suggestions Rock and Pop, the constraint ro keeps only Rock, while
            // o keeps both.
            constraint?.let { query ->
                filteredListWithQuery = adapter.suggestions?.let { suggestions ->
                    suggestions.filter {
                        it.contains(query, true)
                    }
                }
            }

            filteredListWithQuery?.let {
                FilterResults().apply {
                    values = it
                    count = it.size
                }
                // if the filteredListWithQuery is null then just show all
            } ?: FilterResults().apply {
                values = adapter.suggestions
                // When no suggestions have been set, the result is null values with count 0.
                count = adapter.suggestions?.size ?: 0
            }
        }

        // cursor suggestions: only queried while the search view is visible
        else -> {
            val adapter = source as SuggestionCursorAdapter
            val queryText = constraint?.toString() ?: ""
            val anchorView = adapter.anchorView
            var cursor: Cursor? = null
            // If the anchor view or its window is not visible, no query runs and the result is
            // empty with count 0.
            if (anchorView.visibility == View.VISIBLE && anchorView.windowVisibility == View.VISIBLE) {
                try {
                    cursor = adapter.query(adapter.queryInfo, queryText)
                    // reading the count makes the query run on this thread
                    cursor?.count
                } catch (e: RuntimeException) {
                    // A failed query is closed and dropped, so an empty result is published
                    // instead of a half-read cursor.
                    cursor?.close()
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                    cursor = null
                }
            }

            FilterResults().apply {
                count = cursor?.count ?: 0
                values = cursor
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (kind) {
            // suggestion list: the matching part of each suggestion is shown in bold
            0 -> {
                results?.let {
                    val adapter = source as SuggestionAdapter
                    (it.values as? List<*>).orEmpty().map { item ->
                        if (item is CharSequence && constraint != null) {
                            val spannable = SpannableString(item)
                            // Only the first case-insensitive match is bolded. For example, Rock
                            // with the constraint ro gives index 0, and the span covers characters
                            // 0 to 2.
                            val index = item.toString().indexOf(constraint.toString(), ignoreCase = true)
                            if (index != -1) {
                                spannable.setSpan(StyleSpan(Typeface.BOLD), index, index.plus(constraint.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                spannable
                            } else {
                                item
                            }
                        } else {
                            // Items that are not CharSequence become null here and are removed by
                            // filterNotNull.
                            item as? CharSequence
                        }
                    }.filterNotNull().toMutableList().let { adapter.submitList(it) }
                }
            }

            // cursor suggestions
            else -> {
                val adapter = source as SuggestionCursorAdapter
                val oldCursor = adapter.cursor
                val values = results!!.values
                // A null result keeps the current cursor, and the same cursor is not set again.
                if (values != null && values !== oldCursor) {
                    adapter.changeCursor(values as Cursor)
                }
            }
        }
    }

    override fun convertResultToString(resultValue: Any?): CharSequence = when (kind) {
        // Kind 0 keeps the default conversion; kind 1 lets the cursor adapter turn a row into
        // text.
        0 -> super.convertResultToString(resultValue)
        else -> {
            val cursor = resultValue as Cursor
            (source as SuggestionCursorAdapter).convertCursor(cursor)
        }
    }
}
