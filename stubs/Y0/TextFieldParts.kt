// Stands in for Compose's text value types (androidx.compose.ui.text) under the obfuscated names
// app.product.format.TextFieldValue uses: h_2 is AnnotatedString (b its text), P_2 is TextRange, a
// selection packed in a Long (start in the high 32 bits, end in the low; b the empty range at 0,
// a(x, y) equality, g(x) its text form).
@file:Suppress("ClassName")

package Y0

class h_2(@JvmField val b: String) {
    override fun equals(other: Any?): Boolean = other is h_2 && other.b == b
    override fun hashCode(): Int = b.hashCode()
    override fun toString(): String = b
}

class P_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is P_2 && other.a == a
    override fun hashCode(): Int = java.lang.Long.hashCode(a)
    override fun toString(): String = g(a)

    companion object {
        @JvmField
        val b: Long = 0L

        @JvmStatic
        fun a(x: Long, y: Long): Boolean = x == y

        @JvmStatic
        fun g(x: Long): String = "TextRange(${(x shr 32).toInt()}, ${x.toInt()})"
    }
}
