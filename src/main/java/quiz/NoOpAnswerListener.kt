/*
 * Answer listener that ignores every answer; ContentWidgetListState's default and fallback.
 */
package quiz

import app.layout.item.LayoutWidgetItem

class NoOpAnswerListener : AnswerListener() {
    override fun onAnswer(item: LayoutWidgetItem, i: Int, source: String) = Unit
}
