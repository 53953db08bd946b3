/*
 * Wraps one possibly-null ContentItem as CardResult's success case.
 */
package app.content

import app.calendar.cards.ContentItem

data class CardData(val card: ContentItem?) : CardResult() {
    override fun toString(): String = "Data(card=$card)"
}
