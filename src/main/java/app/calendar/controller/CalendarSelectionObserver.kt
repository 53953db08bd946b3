package app.calendar.controller

import androidx.recyclerview.widget.RecyclerView
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import feed.TransactionFeedScroller
import logging.AppLogger
import selection.CalendarChangesHandler
import selection.ItemSelectionObserver
import widget.PositionSmoothScroller

/**
 * Observer for calendar item selection changes.
 * Scrolls the transaction feed to the selected date.
 *
 * @property datePicker date picker to perform calendar and transactions feed selections and scrolls
 *
 */
class CalendarSelectionObserver(private val datePicker: MagicDatePicker) : ItemSelectionObserver<Long>() {

    /**
     * Number of times to ignore item selection tracker change.
     */
    private var ignoreCount = 0

    /**
     * The key is the item's position in datePicker.items. While ignoreCount is above zero, changes
     * are used up without scrolling the feed.
     */
    override fun onItemStateChanged(key: Long, selected: Boolean) {
        val position = key.toInt()
        if (ignoreCount == 0) {
            val date = datePicker.items[position]
            val feedScroller = (datePicker.calendarChangesObserver as CalendarChangesHandler).feedScroller as TransactionFeedScroller
            if (!selected) {
                AppLogger.debug("updateCalendarFeedPosition: ignore deselection")
            } else {
                AppLogger.debug("updateCalendarFeedPosition: recycler view new position ${date.feedPosition}")
                val feedPosition = date.feedPosition
                // -1 means the date has no row in the feed, so no scroll is started.
                if (feedPosition != -1) {
                    // The flag is raised before startSmoothScroll, so it is already set when the
                    // scroll begins.
                    feedScroller.scrollInProgress = true
                    val recyclerView = feedScroller.recyclerView as RecyclerView
                    val smoothScroller = PositionSmoothScroller(recyclerView.context)
                    smoothScroller.targetPosition = feedPosition
                    recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        } else {
            --ignoreCount
            // Logs the count as it was before this change was consumed
            AppLogger.debug("onItemStateChanged ignore change for $key - $selected awaiting ${ignoreCount + 1}")
        }
        // This runs on every path, including ignored changes and deselections, so the item always
        // rebinds with its current state.
        datePicker.adapter?.notifyItemChanged(position)
    }

    override fun onSelectionChanged() {
        AppLogger.debug("onSelectionChanged")
    }

    override fun onSelectionRefresh() {
        AppLogger.debug("onSelectionRefresh")
    }

    override fun onSelectionRestored() {
        AppLogger.debug("onSelectionRestored")
    }

}
