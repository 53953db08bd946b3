package data.content

/**
 * The name the view models and the component's providers give the content repository: the
 * component builds app.calendar.CalendarRepository for it (the calendar source, the content source
 * and the IO dispatcher). data/content/ContentRepository.kt, the compiled form of the same class
 * over the merged source types, stays left out as its duplicate.
 */
typealias ContentRepository = app.calendar.CalendarRepository
