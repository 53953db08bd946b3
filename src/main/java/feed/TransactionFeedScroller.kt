package feed

/** The feed a picked date scrolls, under the name the date picker's observer gives it. */
typealias TransactionFeedScroller = app.sync.CalendarListSync
