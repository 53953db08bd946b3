// Stands in for Glide's ArrayPool members under the obfuscated names app.media2.VideoTracker calls
// them by: d(type, size) get, i(array) put.
package app.media2

import image.pool.ArrayPool

internal fun ArrayPool.d(type: Class<*>, size: Int): Any = get(size)

internal fun ArrayPool.i(array: Any) = put(array as ByteArray)
