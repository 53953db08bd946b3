// Stand-in for Compose's Offset (ui.geometry): x and y floats packed into one Long.
package geometry

class PackedPosition(@JvmField val packedValue: Long) {
    companion object {
        /** True when either packed coordinate is NaN or infinite. */
        @JvmStatic
        fun isInvalid(packedValue: Long): Boolean {
            val x = java.lang.Float.intBitsToFloat((packedValue ushr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((packedValue and 0xffffffffL).toInt())
            return !x.isFinite() || !y.isFinite()
        }
    }
}
