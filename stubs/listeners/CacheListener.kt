// Stands in for the listener a disk cache is built with (nothing in the code calls it; NONE is the default).
package listeners

interface CacheListener {
    companion object {
        /** The listener a cache is built with when none is given. */
        @JvmField
        val NONE: CacheListener = object : CacheListener {}
    }
}
