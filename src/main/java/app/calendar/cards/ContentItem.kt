/*
 * Base of calendar cards; details starts null, and CalendarRepository sets it to each
 * upcoming-feed card's section.
 */
package app.calendar.cards

abstract class ContentItem {
    @JvmField var details: CalendarSection? = null

    abstract val label: String

    abstract val url: String
}
