// Stands in for Compose's packed TextUnit helpers under the names the code uses: the type bits (the
// high word) and the float value (the low word) of a packed unit, and a comparison of type bits.
package app.units

object TextUnits {
    fun type(packed: Long): Long = packed and 0xFF00000000L
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object UnitTypes {
    fun isSame(a: Long, b: Long): Boolean = a == b
}
