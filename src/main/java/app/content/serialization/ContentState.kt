package app.content.serialization

/** A loaded content collection: its entries in order (each a title and a link). */
data class ContentState(val items: List<ContentItem>) : ContentResult {
    /** The entries, under the name the collection cache checks them by. */
    val entries: List<ContentItem> get() = items
}
