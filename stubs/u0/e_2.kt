// Stands in for Jetpack Compose's Size (androidx.compose.ui.geometry) helpers under the obfuscated
// name u0.e_2: a Size packed in a Long holds the width in the high 32 bits and the height in the low
// ones (d reads the width, b the height).
@file:Suppress("ClassName")

package u0

object e_2 {
    @JvmStatic
    fun d(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun b(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

    /** equals of two packed sizes */
    @JvmStatic
    fun a(packed: Long, other: Long): Boolean = packed == other

    /** toString of a packed size: "Size(width, height)" with one decimal, as Compose writes it. */
    @JvmStatic
    fun f(packed: Long): String = "Size(%.1f, %.1f)".format(java.util.Locale.ROOT, d(packed), b(packed))
}
