package app.calendar.callback

/** The application component as the calendar feed reaches it (its analytics and MMP bindings). */
interface CalendarEntryPoint
