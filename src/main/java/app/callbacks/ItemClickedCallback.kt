package app.callbacks

import app.cards.model.WidgetCardData

/** Told when a widget card is tapped: the card, its position in its list and the list's source. */
fun interface ItemClickedCallback {
    fun onItemClicked(widgetCardData: WidgetCardData, index: Int, source: String)
}
