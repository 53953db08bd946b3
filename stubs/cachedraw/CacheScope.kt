// Stand-in for Compose's CacheDrawScope (ui.draw): the cache parameters (size, layout direction) and
// onDrawBehind, which keeps the draw block.
package cachedraw

class CacheParams(@JvmField val packedSize: Long, @JvmField val layoutDirection: direction.LayoutDirection) {
    fun size(): Long = packedSize
}

class DrawResult(@JvmField val block: Any?)

class CacheScope(@JvmField val cacheParams: CacheParams) {
    fun onDrawBehind(block: Any?): DrawResult = DrawResult(block)
}
