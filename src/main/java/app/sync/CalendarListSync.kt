package app.sync

import androidx.recyclerview.widget.RecyclerView
import app.calendar.cards.ContentItem
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker

/**
 * Keeps the upcoming date picker and the card feed in step: a picked date scrolls the feed
 * ([scrollInProgress] is up while that scroll runs), and the feed's own scrolling picks the date of
 * its first visible card.
 */
class CalendarListSync {
    var datePicker: MagicDatePicker? = null

    var feedList: RecyclerView? = null

    /** The picker's dates (a List of LocalDate), computed on first use. */
    lateinit var dates: Lazy<Any?>

    var cards: List<ContentItem>? = null

    var scrollInProgress = false

    val recyclerView: RecyclerView? get() = feedList
}
