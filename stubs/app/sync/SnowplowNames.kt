// Stands in for Snowplow's service provider (if_.m_2) under the name app.sync imports it by.
package app.sync

typealias SyncRecord = if_.m_2
