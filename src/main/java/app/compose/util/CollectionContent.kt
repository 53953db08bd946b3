/*
 * Wraps one slug's loaded content and builds a flat index of it plus every nested content
 * reachable through layout widget destinations; the init block does the indexing, so the map is
 * filled before any caller sees the object.
 */
package app.compose.util

import app.content.serialization.ContentData
import app.content.serialization.LoadResult
import app.enums.LayoutWidgetData
import app.layout.item.ContentDestination
import app.layout.item.LayoutWidgetItem

data class CollectionContent(
        val slug: String,
        val contentData: LoadResult) {

    /**
     * Insertion order follows a depth-first walk; a repeated id overwrites the earlier value but
     * keeps its original position.
     */
    val contentsById = LinkedHashMap<Long, LoadResult>()

    init {
        register(contentData)
    }

    // Indexes this content and, recursively, every content reachable through widget destinations
    fun register(content: LoadResult) {
        when (content) {
            is ContentData -> {
                contentsById[content.id] = content
                content.items.forEach { item ->
                    if (item is LayoutWidgetData) {
                        item.items.forEach { widget ->
                            val destination = (widget as LayoutWidgetItem).destination
                            if (destination is ContentDestination) {
                                register(destination.contentData)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
