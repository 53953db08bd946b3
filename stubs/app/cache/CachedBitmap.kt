// Stands in for Coil's MemoryCache.Value (a cached bitmap with its extras) under the name
// app.util2.AppUtils uses.
package app.cache

import android.graphics.Bitmap

class CachedBitmap(val bitmap: Bitmap, val extras: Map<String, Any> = emptyMap())
