// Stands in for Compose's Size.height (androidx.compose.ui.geometry) under the name geometry.SizeUtils,
// on a size packed in a Long (width in the high 32 bits, height in the low ones).
package geometry

object SizeUtils {
    @JvmStatic
    fun height(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
}
