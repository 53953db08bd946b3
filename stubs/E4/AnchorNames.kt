// Stands in for Compose Material's swipeable helpers (androidx.compose.material.SwipeableKt) under the
// obfuscated name E4.f_2: b is getOffset, the anchor (a map key) whose state is [state]; w is
// findBounds, the anchors either side of an offset (one when it sits on an anchor or outside them);
// m is Compose's TextRange constrain (app.product.format.TextFieldValue): both ends of a packed range
// (start in the high 32 bits, end in the low) kept within 0..length.
@file:Suppress("ClassName")

package E4

object f_2 {
    @JvmStatic
    fun b(state: Any?, anchors: Map<Float, *>): Float? = anchors.entries.firstOrNull { it.value == state }?.key

    @JvmStatic
    fun w(offset: Float, anchors: Set<Float>): List<Float> {
        val below = anchors.filter { it <= offset + 0.001f }.maxOrNull()
        val above = anchors.filter { it >= offset - 0.001f }.minOrNull()
        return when {
            below == null -> listOfNotNull(above)
            above == null -> listOf(below)
            below == above -> listOf(below)
            else -> listOf(below, above)
        }
    }

    @JvmStatic
    fun m(length: Int, range: Long): Long {
        val start = (range shr 32).toInt().coerceIn(0, length)
        val end = range.toInt().coerceIn(0, length)
        return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }
}
