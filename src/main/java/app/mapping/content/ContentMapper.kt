package app.mapping.content

/**
 * The component's name for the merged mapper class app.dispatch.AnalyticsTracker: ContentMapper(2)
 * is its kind 2, the content source's response mapper (a collection's entries to ContentState).
 */
typealias ContentMapper = app.dispatch.AnalyticsTracker
