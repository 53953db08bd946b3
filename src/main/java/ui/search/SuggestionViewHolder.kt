/*
 * Shows one suggestion, possibly with its bold span, in a single TextView and attaches the click
 * listener that dispatches that same text.
 */
package ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge3.TypedDelegate
import app.click.DispatchingClickListener
import bindings.ItemSuggestionBinding

/**
 * View holder of a single search suggestion.
 */
class SuggestionViewHolder(
    private val binding: ItemSuggestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: CharSequence, clickListener: TypedDelegate?) {
        binding.suggestionText.text = item
        // With no listener, no click handler is set on the row.
        clickListener?.let { listener ->
            binding.root.setOnClickListener(DispatchingClickListener(8, listener, item))
        }
    }

    companion object {
        fun from(parent: ViewGroup): SuggestionViewHolder {
            val inflatedView = LayoutInflater.from(parent.context).inflate(2131559173, parent, false)
                ?: throw NullPointerException("rootView")
            // The inflated root must be a TextView; it serves both as the row root and as the
            // suggestion text.
            val textView = inflatedView as TextView
            return SuggestionViewHolder(ItemSuggestionBinding(textView, textView))
        }
    }
}
