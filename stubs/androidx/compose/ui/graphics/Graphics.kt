// Stands in for Jetpack Compose (androidx.compose.ui.graphics): colours, shapes, brushes, filters
// and painters are kept as values; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Unlike Compose, whose sRGB colours sit in the high 32 bits of value, this value keeps ARGB in
 * its low 32 bits.
 */
@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value ushr 24) and 0xff) / 255f
    val red: Float get() = ((value ushr 16) and 0xff) / 255f
    val green: Float get() = ((value ushr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000L)
        val DarkGray = Color(0xFF444444L)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val White = Color(0xFFFFFFFFL)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Transparent = Color(0x00000000L)
        val Unspecified = Color(0x10L shl 32)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

fun Color.toArgb(): Int = (value and 0xffffffffL).toInt()

val Color.isSpecified: Boolean get() = this != Color.Unspecified
val Color.isUnspecified: Boolean get() = this == Color.Unspecified

interface Shape

object RectangleShape : Shape

class ColorFilter private constructor(val color: Color) {
    companion object {
        /**
         * The blendMode is ignored here, unlike Compose.
         */
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcIn): ColorFilter = ColorFilter(color)
    }
}

@JvmInline
value class BlendMode(val value: Int) {
    companion object {
        val Clear = BlendMode(0)
        val Src = BlendMode(1)
        val SrcOver = BlendMode(3)
        val DstOut = BlendMode(10)
        val SrcIn = BlendMode(5)
        val Multiply = BlendMode(24)
    }
}

abstract class Brush {
    companion object {
        /**
         * Each gradient drops its coordinates and becomes a SolidColorBrush of the colours, where
         * Compose builds a LinearGradient.
         */
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = SolidColorBrush(colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = SolidColorBrush(colors)
        fun linearGradient(colors: List<Color>): Brush = SolidColorBrush(colors)
    }
}

class SolidColorBrush(val colors: List<Color>) : Brush() {
    constructor(color: Color) : this(listOf(color))
}

@JvmInline
value class StrokeCap(val value: Int) {
    companion object {
        val Butt = StrokeCap(0)
        val Round = StrokeCap(1)
        val Square = StrokeCap(2)
    }
}

@JvmInline
value class ClipOp(val value: Int) {
    companion object {
        val Difference = ClipOp(0)
        val Intersect = ClipOp(1)
    }
}

