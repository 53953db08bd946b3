package quiz

import app.layout.item.LayoutWidgetItem

/**
 * Receives what the user does with a content page's widgets: a click on a layout item and an answer
 * picked in a question widget. Each does nothing unless a subclass overrides it.
 */
abstract class AnswerListener {
    open fun onItemClicked(item: LayoutWidgetItem, contentId: Int, source: String) = Unit

    open fun onAnswer(item: LayoutWidgetItem, i: Int, source: String) = Unit
}
