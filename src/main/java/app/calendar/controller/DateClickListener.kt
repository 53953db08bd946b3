package app.calendar.controller

import android.view.View

/** A tap on a date of the picker picks it (the adapter's shared tracker selects its position). */
class DateClickListener(private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        CalendarAdapter.selectionTracker?.select(position.toLong())
    }
}
