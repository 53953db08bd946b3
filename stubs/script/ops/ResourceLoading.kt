// Stand-ins for Tag Manager's resource loader pieces under the names app.container.ContainerLoader
// uses: a cache entry (when a container was last loaded), the parse error of a corrupt resource and
// the listener a load result goes to.
package script.ops

import common.LoadResult

class CacheEntry {
    @JvmField
    var timestamp: Long = 0
}

class ResourceParseException(message: String?) : Exception(message)

fun interface ResultCallback {
    fun onResult(result: LoadResult)
}
