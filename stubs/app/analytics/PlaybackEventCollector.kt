// Stands in for Media3's DefaultAnalyticsCollector (a media source event: window index, period id, load data); nothing is collected here.
package app.analytics

open class PlaybackEventCollector {
    open fun onMediaEvent(windowIndex: Int?, periodId: app.source.PeriodId?, loadData: app.source.LoadData?) {}
}
