// Stands in for Compose's TextUnit packing helpers (checkArithmetic, the specified check and pack)
// under the names the code calls them by in app.ui.shared: a packed TextUnit keeps its unit type in
// bits 32-39 and its float value in the low 32 bits.
package app.ui.shared

/** Both packed values must have a unit, and the same one (sp with sp, em with em). */
fun checkSameUnitType(a: Long, b: Long) {
    require(a and UNIT_MASK != 0L && b and UNIT_MASK != 0L) { "Cannot perform operation for Unspecified type." }
    require(a and UNIT_MASK == b and UNIT_MASK) { "Cannot perform operation for different TextUnit types." }
}

/** The packed value must have a unit. */
fun checkSpecified(a: Long) {
    require(a and UNIT_MASK != 0L) { "Cannot perform operation for Unspecified type." }
}

/** Packs [value] with the unit type bits [unitType] (already in place at bits 32-39). */
fun packFloatToLong(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

private const val UNIT_MASK = 0xff00000000L
