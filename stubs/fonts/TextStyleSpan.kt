// Stand-in for androidx.compose.ui.text.font.FontStyle's value comparison: hasFlag(value, style)
// is true when the style value is that style (0 normal, 1 italic).
package fonts

object TextStyleSpan {
    @JvmStatic
    fun hasFlag(value: Int, style: Int): Boolean = value == style
}
