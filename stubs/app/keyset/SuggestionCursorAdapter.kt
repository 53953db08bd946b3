// Stand-in for appcompat's SuggestionsAdapter (the search view's cursor of suggestions) under the
// name the tree imports it by: a CursorAdapter over the searchable's suggestions provider. query
// asks that provider as SearchManager does (its authority, path, "search_suggest_query" and the
// text as selection argument or last path segment); convertCursor is convertToString.
package app.keyset

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

open class SuggestionCursorAdapter(
    context: Context,
    /** The search view the suggestions drop down from. */
    @JvmField val anchorView: View,
    /** The searchable whose provider gives the suggestions. */
    @JvmField val queryInfo: SearchableInfo?,
) : CursorAdapter(context, null, 0) {

    fun query(info: SearchableInfo?, text: String): Cursor? {
        val authority = info?.suggestAuthority ?: return null
        val builder = Uri.Builder().scheme("content").authority(authority).query("").fragment("")
        info.suggestPath?.let { builder.appendEncodedPath(it) }
        builder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        val selection = info.suggestSelection
        val args = if (selection != null) arrayOf(text) else {
            builder.appendPath(text)
            null
        }
        builder.appendQueryParameter("limit", "50")
        return mContext.contentResolver.query(builder.build(), null, selection, args, null)
    }

    fun convertCursor(cursor: Cursor): CharSequence = convertToString(cursor) ?: ""

    override fun convertToString(cursor: Cursor?): CharSequence? {
        if (cursor == null) return null
        val column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY).takeIf { it >= 0 }
            ?: cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1).takeIf { it >= 0 }
            ?: return null
        return cursor.getString(column)
    }

    override fun newView(context: Context, cursor: Cursor?, parent: ViewGroup?): View = TextView(context)

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)
        (view as TextView).text = if (column >= 0) cursor.getString(column) else null
    }
}
