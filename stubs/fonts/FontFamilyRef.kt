// Stand-in for androidx.compose.ui.text.font.FontWeight: a weight from 1 to 1000, regular is 400.
package fonts

class FontFamilyRef(@JvmField val weight: Int) {
    override fun equals(other: Any?): Boolean = other is FontFamilyRef && other.weight == weight
    override fun hashCode(): Int = weight

    companion object {
        @JvmField
        val regular = FontFamilyRef(400)
    }
}
