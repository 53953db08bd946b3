// Stand-in for Compose's Offset as the magnifier position code names it (app.geometry.UserAnchor):
// a position packed into one Long, x in the high 32 bits and y in the low 32 bits (float bits).
package app.geometry

class UserAnchor(val packed: Long) {
    companion object {
        /** The unspecified position: both halves NaN. */
        const val UNSPECIFIED: Long = 0x7fc00000_7fc00000L

        /** The y (vertical) half of [packed]. */
        @JvmStatic
        fun vertical(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    }
}
