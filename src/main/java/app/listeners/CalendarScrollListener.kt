package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.cards.DateCalendarSection
import app.sync.CalendarListSync
import com.bumptech.glide.d_2

/**
 * The upcoming feed's scroll listener (kind 4, target the list sync): when the user scrolls the
 * feed, the date of the first visible card is picked in the date picker; a scroll started by a
 * picked date only ends (the sync's scrollInProgress drops when the feed comes to rest).
 */
class CalendarScrollListener(@JvmField val kind: Int, @JvmField val target: Any?) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) (target as CalendarListSync).scrollInProgress = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val sync = target as CalendarListSync
        if (sync.scrollInProgress) return
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val millis = (sync.cards?.getOrNull(first)?.details as? DateCalendarSection)?.date ?: return
        val picker = sync.datePicker ?: return
        val index = picker.positionsByDate[d_2.F(millis)] ?: return
        if (!picker.selectionTracker.isSelected(index.toLong())) picker.selectionTracker.select(index.toLong())
    }
}
