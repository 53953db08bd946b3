// Stands in for Jetpack Compose's Offset (androidx.compose.ui.geometry) helpers under the obfuscated
// name u0.b_2: an Offset packed in a Long holds x in the high 32 bits and y in the low ones (d
// reads x, e reads y).
@file:Suppress("ClassName")

package u0

object b_2 {
    @JvmStatic
    fun d(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun e(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

    /** Offset equals, on the packed values */
    @JvmStatic
    fun b(first: Long, second: Long): Boolean = first == second
}
