/*
 * Compares list items for DiffUtil: in mode 0, items match when their toString text is equal and
 * contents match by equals; any other mode casts both items to FeedItem and matches them by
 * runtime class.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import shop.home.feed.FeedItem2 as FeedItem

class ItemDiffCallback<T : Any>(val mode: Int = 0) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        when (mode) {
            // Items that differ only in fields left out of toString still count as the same item
            // here.
            VALUE -> oldItem.toString() == newItem.toString()
            else -> (oldItem as FeedItem).javaClass == (newItem as FeedItem).javaClass
        }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        when (mode) {
            VALUE -> oldItem == newItem
            else -> oldItem as FeedItem == newItem as FeedItem
        }

    private companion object {
        const val VALUE = 0
    }
}
