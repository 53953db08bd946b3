package selection

import app.calendar.controller.CalendarChangesListener

/** The date picker's changes observer; [feedScroller] is the feed the picked date scrolls. */
open class CalendarChangesHandler : CalendarChangesListener {
    @JvmField
    var feedScroller: Any? = null
}
