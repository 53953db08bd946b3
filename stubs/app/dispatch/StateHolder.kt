// Stands in for Coil's DiskLruCache.Editor (also named app.analytics.CacheEditor): the edit of one
// entry, finished with complete(success).
package app.dispatch

import app.diskcache.DiskCacheEntry
import app.diskcache.DiskLruCache

class StateHolder(@JvmField val cache: DiskLruCache, @JvmField val entry: DiskCacheEntry) {
    fun complete(success: Boolean) = cache.completeEdit(this, success)
}
