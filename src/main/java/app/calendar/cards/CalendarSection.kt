package app.calendar.cards

/**
 * The section a calendar card sits in, which decides the header drawn above the first card of
 * each section: a day ([DateCalendarSection]) or a titled group ([TitleCalendarSection]).
 */
sealed class CalendarSection
