// Stand-in name: app.logger.TrackerLog is Snowplow's Logger stand-in tracking.TrackerLog.
package app.logger

typealias TrackerLog = tracking.TrackerLog
