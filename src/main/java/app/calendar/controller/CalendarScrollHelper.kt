package app.calendar.controller

import app.media2.SelectionPredicate
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker

/**
 * The date picker's selection rule: one date at a time, and only a date that has cards in the feed
 * (position -1 means none) can be picked; a picked date can always be let go.
 */
class CalendarScrollHelper(private val datePicker: MagicDatePicker) : SelectionPredicate() {
    override fun B(key: Any?, nextState: Boolean): Boolean {
        if (!nextState) return true
        val index = (key as Long).toInt()
        val item = datePicker.items.getOrNull(index) ?: return false
        return item.position != -1
    }

    override fun z(): Boolean = false
}
