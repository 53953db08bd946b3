package homeui

/**
 * The calendar item page's injector: the same fragment-component view as the calendar lists' (the
 * fragment component implements it and hands on the app component).
 */
typealias CalendarItemFragmentInjector = app.calendar.callback.CalendarListFragmentInjector
