package app.sync

import androidx.recyclerview.widget.RecyclerView
import app.calendar.cards.ContentItem
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import java.time.LocalDate

/**
 * Keeps the upcoming date picker and the card feed in step: a picked date scrolls the feed
 * ([scrollInProgress] is up while that scroll runs), and the feed's own scrolling picks the date of
 * its first visible card.
 */
class CalendarListSync : PickerDates {
    var datePicker: MagicDatePicker? = null

    var feedList: RecyclerView? = null

    /** The picker's dates (a List of LocalDate), computed on first use. */
    lateinit var dates: Lazy<Any?>

    var cards: List<ContentItem>? = null

    var scrollInProgress = false

    val recyclerView: RecyclerView? get() = feedList

    /**
     * The picker's dates: from today less its past days to today plus its future days (today
     * itself only when the picker includes it).
     */
    override fun pickerDates(): List<LocalDate> {
        val picker = datePicker!!
        val today = LocalDate.now()
        val dates = ArrayList<LocalDate>()
        for (i in picker.pastDaysCount downTo 1) dates.add(today.minusDays(i.toLong()))
        if (picker.includeCurrentDate) dates.add(today)
        for (i in 1..picker.futureDaysCount) dates.add(today.plusDays(i.toLong()))
        return dates
    }
}
