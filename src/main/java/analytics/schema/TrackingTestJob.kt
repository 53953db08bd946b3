/*
 * Logs a fixed message, then reads whether the tracker's provider has tracking enabled in its user
 * settings.
 */
package analytics.schema

import app.analytics.AnalyticsProvider
import app.dispatch.AnalyticsTracker
import logging.AppLogger

internal suspend fun TrackingTestJob(tracker: AnalyticsTracker) {
    AppLogger.log("trackTestActive: has been tracked false")
    val isTrackingActive = (tracker.target as AnalyticsProvider).userSettings.enabled
}
