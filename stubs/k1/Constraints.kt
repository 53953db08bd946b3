// Stands in for Jetpack Compose's Constraints (androidx.compose.ui.unit) under obfuscated names: k1.a_2
// holds the packed value (a); h and g are its maxWidth and maxHeight, a copy(minWidth, maxWidth,
// minHeight, maxHeight) with its default mask; k1.b_2.j is offset(horizontal, vertical); k1.m_2 is
// LayoutDirection. The stand-in packs four 16-bit fields (min width, max width, min height, max
// height; 0xFFFF is Infinity).
@file:Suppress("ClassName")

package k1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection

class a_2(@JvmField val a: Long) {
    companion object {
        const val INFINITY: Int = 0xFFFF

        @JvmStatic
        fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            (minWidth.toLong() and 0xFFFF) or ((maxWidth.toLong() and 0xFFFF) shl 16) or
                ((minHeight.toLong() and 0xFFFF) shl 32) or ((maxHeight.toLong() and 0xFFFF) shl 48)

        fun minWidth(c: Long): Int = (c and 0xFFFF).toInt()
        fun minHeight(c: Long): Int = ((c ushr 32) and 0xFFFF).toInt()

        /** minHeight and minWidth under their obfuscated names */
        @JvmStatic
        fun i(c: Long): Int = minHeight(c)

        @JvmStatic
        fun j(c: Long): Int = minWidth(c)

        @JvmStatic
        fun h(c: Long): Int = ((c ushr 16) and 0xFFFF).toInt()

        @JvmStatic
        fun g(c: Long): Int = ((c ushr 48) and 0xFFFF).toInt()

        /** copy; mask bits 1, 2, 4, 8 keep minWidth, maxWidth, minHeight, maxHeight. */
        @JvmStatic
        fun a(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = pack(
            if (mask and 1 != 0) minWidth(c) else minWidth,
            if (mask and 2 != 0) h(c) else maxWidth,
            if (mask and 4 != 0) minHeight(c) else minHeight,
            if (mask and 8 != 0) g(c) else maxHeight,
        )
    }
}

object b_2 {
    private fun add(value: Int, delta: Int): Int = if (value == a_2.INFINITY) value else maxOf(0, value + delta)

    /** Constraints.offset(horizontal, vertical): every bound moves by the amounts, not below 0. */
    @JvmStatic
    fun j(horizontal: Int, vertical: Int, c: Long): Long = a_2.pack(
        add(a_2.minWidth(c), horizontal), add(a_2.h(c), horizontal),
        add(a_2.minHeight(c), vertical), add(a_2.g(c), vertical),
    )
}
