// Stands in for Compose's packed Constraints (androidx.compose.ui.unit, a value class over a Long)
// read through its static helpers, under the name the tree's AndroidView factory uses
// (ui.unit.SizeConstraints). The Long holds, from bit 0: the focus (2 bits, which of width or height
// gets more bits), the minimum width, the minimum height, the maximum width plus one and the maximum
// height plus one (0 meaning unbounded); the width fields are 13 + s bits and the height fields
// 18 - s bits wide, s being 0, 2, 3 or 5 for focus 0..3.
package ui.unit

object SizeConstraints {
    const val Infinity = Int.MAX_VALUE

    private fun shift(packed: Long): Int {
        val focus = (packed and 3L).toInt()
        return intArrayOf(0, 2, 3, 5)[focus]
    }

    private fun widthBits(packed: Long) = (1 shl (13 + shift(packed))) - 1
    private fun heightBits(packed: Long) = (1 shl (18 - shift(packed))) - 1
    private fun minHeightAt(packed: Long) = 15 + shift(packed)

    @JvmStatic fun minWidth(packed: Long): Int = (packed shr 2).toInt() and widthBits(packed)

    @JvmStatic fun maxWidth(packed: Long): Int {
        val w = (packed shr 33).toInt() and widthBits(packed)
        return if (w == 0) Infinity else w - 1
    }

    @JvmStatic fun minHeight(packed: Long): Int = (packed shr minHeightAt(packed)).toInt() and heightBits(packed)

    @JvmStatic fun maxHeight(packed: Long): Int {
        val h = (packed shr (minHeightAt(packed) + 31)).toInt() and heightBits(packed)
        return if (h == 0) Infinity else h - 1
    }

    @JvmStatic fun hasBoundedWidth(packed: Long): Boolean = maxWidth(packed) != Infinity
    @JvmStatic fun hasBoundedHeight(packed: Long): Boolean = maxHeight(packed) != Infinity
    @JvmStatic fun hasFixedWidth(packed: Long): Boolean = minWidth(packed) == maxWidth(packed)
    @JvmStatic fun hasFixedHeight(packed: Long): Boolean = minHeight(packed) == maxHeight(packed)
}
