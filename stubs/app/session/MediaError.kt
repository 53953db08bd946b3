// Stand-in for Firebase transport's GlobalMetrics (app.session.MediaError) with its StorageMetrics:
// the event store's current and maximum cache size that a ClientMetrics report
// (app.session.MediaSummary) carries.
package app.session

class MediaError(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)
