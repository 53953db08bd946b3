package app.textwidget

import app.layout.item.LayoutDestination
import app.layout.items.LayoutWidgetItemMapper
import com.elvalin.mothership.model.LayoutItemDestination

/**
 * Maps a layout item's destination for the store code [storeCode] (app.core.ChannelConfig kind 3
 * sets it before each item), as app.layout.items.LayoutWidgetItemMapper does.
 */
class SuperheroWidgetMapper(private val kind: Int) {
    var storeCode = ""

    fun mapDestination(destination: LayoutItemDestination): LayoutDestination? =
        LayoutWidgetItemMapper(kind).also { it.lastCursor = storeCode }.mapDestination(destination)
}
