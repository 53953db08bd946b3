package ui.search

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import app.bridge3.TypedDelegate
import app.recycler.ItemDiffCallback

/**
 * List adapter of the search suggestions; filtering is done by a [SuggestionFilter].
 */
class SuggestionAdapter : ListAdapter<CharSequence, SuggestionViewHolder>(ItemDiffCallback(0)), Filterable {
    /**
     * The filter reads suggestions and submits results back through this adapter.
     */
    private val suggestionFilter = SuggestionFilter(this)

    override fun getFilter(): Filter = suggestionFilter

    /**
     * The unfiltered source list. The shown list may be a filtered, bolded subset.
     */
    var suggestions: List<String>? = null

    var clickListener: TypedDelegate? = null

    var countListener: SuggestionCallback? = null

    /** The names the query watcher uses: the source list, the filter and the count listener. */
    val items: List<String>? get() = suggestions
    val queryFilter: Filter get() = suggestionFilter
    val onFilterResult: SuggestionCallback? get() = countListener

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = getItem(position)
        // Read at bind time, so holders bound before a listener is set stay without a click
        // handler.
        val clickListener = clickListener
        holder.bindTo(item, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder = SuggestionViewHolder.from(parent)

    /**
     * Called after every committed list, including an empty one.
     */
    override fun onCurrentListChanged(previousList: List<CharSequence>, currentList: MutableList<CharSequence>) {
        // reports the number of shown suggestions
        countListener?.invoke(currentList.size)
    }
}
