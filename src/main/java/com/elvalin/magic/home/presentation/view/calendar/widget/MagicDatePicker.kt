/*
 * A date strip built on RecyclerView that takes its range settings from theme attributes when it
 * is constructed and keeps lookup tables from dates to items. The constructor turns off item
 * animations, then reads the past-day count, future-day count and current-date flag from the
 * styled attributes. The item list, the date-to-index map and the selectable-date map start empty.
 */
package com.elvalin.magic.home.presentation.view.calendar.widget

import app.calendar.controller.CalendarChangesListener
import app.calendar.controller.CalendarSelectionObserver
import app.calendar.controller.DatePosition
import app.magic.activity.ThemeAttributes
import app.media2.CoroutineScopes
import app.media2.ErrorInfo
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate

class MagicDatePicker : RecyclerView {
    val selectionObserver = CalendarSelectionObserver(this)

    val items = ArrayList<DatePosition>()

    /** A date's index in [items], for the dates that have cards. */
    val positionsByDate = LinkedHashMap<LocalDate, Int>()

    var selectableDateMap: Map<LocalDate, Int> = LinkedHashMap()

    //region Customerizable Attributes

    var pastDaysCount = 0

    var futureDaysCount = 0

    var includeCurrentDate = false

    //endregion

    lateinit var selectionTracker: ErrorInfo

    /**
     * Returns the same object as selectionTracker, typed as CoroutineScopes, so reading it before
     * selectionTracker is assigned throws just as the lateinit field does.
     */
    val tracker: CoroutineScopes
        get() = selectionTracker

    lateinit var calendarChangesObserver: CalendarChangesListener


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        itemAnimator = null


        val a = context.theme.obtainStyledAttributes(
            attrs,
            ThemeAttributes.sevenAttrs, 0, 0
        )

        // Attribute indexes within ThemeAttributes.sevenAttrs
        try {
            // Defaults apply when an attribute is absent: 0 past days, 14 future days and the
            // current date included, which overrides the false set on the field.
            pastDaysCount = a.getInt(6, 0)

            futureDaysCount = a.getInt(1, 14)
            includeCurrentDate = a.getBoolean(2, true)
            a.getInt(3, pastDaysCount)
        } finally {
            // Recycling sits in finally so the TypedArray is returned even when a read throws.
            a.recycle()
        }
    }
}
