package app.analytics2

import app.dispatch.ComponentHolder
import app.tracking.ErrorInfo
import app.tracking.SyncRecord
import app.tracking.ViewOptions

class TrackerHolder(syncRecord: SyncRecord): ComponentHolder(syncRecord) {
    fun getTracker(): ViewOptions {
        val syncRecord = provider as SyncRecord
        if (syncRecord.tracker == null) {
            // Only warns: obtainTracker is still called when the tracker is missing.
            ErrorInfo.logger.warn("a", "Recreating tracker instance after it was removed. This will not be supported in future versions.")
        }
        return syncRecord.obtainTracker()
    }

    fun getTrackingId(): String {
        // The cast throws if trackingId is null or not a String.
        return (provider as SyncRecord).getConfig().trackingId as String
    }

    /** The service provider behind this holder, read as a value. */
    fun session(): Lazy<SyncRecord> = lazyOf(provider as SyncRecord)

    companion object {
        /** The default tracker's holder (Snowplow's default service provider); null before setup. */
        val instance: TrackerHolder? get() = kf.a_2.a?.let { TrackerHolder(it) }
    }
}
