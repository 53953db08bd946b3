// Stands in for Coil's MemoryCache.Key (a cache key string with its extras) under the name
// app.util2.AppUtils uses.
package app.cache

data class CacheKey(val key: String, val extras: Map<String, String> = emptyMap())
