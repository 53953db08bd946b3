package app.calendar.controller

/** What the date picker tells of its calendar changes; the upcoming list's sync handles them. */
interface CalendarChangesListener
