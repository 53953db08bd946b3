// Stand-in for Compose's geometry Size packed in a Long (width high, height low, as float bits).
package geometry

class Size(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun height(packed: Long): Float = Float.fromBits(packed.toInt())
        @JvmStatic fun of(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
