package app.recycler

import androidx.recyclerview.widget.DiffUtil
import shop.home.feed.FeedItem

/**
 * Mode 0 matches any items by string form and equality; any other mode assumes FeedItem and
 * matches items by class.
 */
class ItemDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (mode) {
            VALUE -> oldItem.toString() == newItem.toString()
            else -> (oldItem as FeedItem).javaClass == (newItem as FeedItem).javaClass
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (mode) {
            VALUE -> oldItem == newItem
            else -> oldItem as FeedItem == newItem as FeedItem
        }

    private companion object {
        const val VALUE = 0
    }
}
