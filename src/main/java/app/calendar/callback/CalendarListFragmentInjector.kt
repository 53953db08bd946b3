package app.calendar.callback

/** The fragment component's injector of the calendar lists (the app component reached from it). */
interface CalendarListFragmentInjector
