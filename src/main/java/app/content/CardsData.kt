/*
 * Carries a nullable list of nullable ContentItems as CardsResult's success case.
 */
package app.content

import app.calendar.cards.ContentItem

data class CardsData(val cards: List<ContentItem?>?) :
    CardsResult() {
    override fun toString(): String = "Data(cards=$cards)"
}
