// Stands in for Jetpack Compose (androidx.compose.ui.text.font): font values.
package androidx.compose.ui.text.font

/**
 * Unlike Compose, whose FontWeight requires a weight from 1 to 1000 and throws otherwise, this
 * stub takes any Int and compares and hashes by it alone.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight
    override fun hashCode(): Int = weight

    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val W400 = Normal
        val W500 = Medium
        val W600 = SemiBold
        val W700 = Bold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

abstract class FontFamily {
    companion object {
        val Default: FontFamily = object : FontFamily() {}
        val SansSerif: FontFamily = object : FontFamily() {}
        val Serif: FontFamily = object : FontFamily() {}
        val Monospace: FontFamily = object : FontFamily() {}
    }
}

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)

class FontListFontFamily(val fonts: List<Font>) : FontFamily()

fun FontFamily(vararg fonts: Font): FontFamily = FontListFontFamily(fonts.toList())

object FontVariation {
    class Setting(val axisName: String, val value: Float) {
        /** The value written into the font's variation settings (density-independent here). */
        fun toVariationValue(density: androidx.compose.ui.unit.Density?): Float = value
    }
    class Settings(vararg val settings: Setting)

    fun weight(weight: Int): Setting = Setting("wght", weight.toFloat())
}
