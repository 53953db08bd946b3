// Stands in for Coil's StrongMemoryCache (the strong-reference bitmap cache interface) under the
// name app.util2.AppUtils implements it by: only the members AppUtils overrides.
package app.cache

import android.graphics.Bitmap

interface BitmapMemoryCache {
    fun get(key: CacheKey): CachedBitmap?
    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)
    fun trimMemory(level: Int)
}
