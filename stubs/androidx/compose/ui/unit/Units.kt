// Stands in for Jetpack Compose (androidx.compose.ui.unit): Dp, TextUnit, Density and sizes. Values
// are kept; nothing is laid out with them.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    override fun toString(): String = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

inline val Int.dp: Dp get() = Dp(this.toFloat())
inline val Float.dp: Dp get() = Dp(this)
inline val Double.dp: Dp get() = Dp(this.toFloat())

operator fun Int.times(other: Dp) = Dp(this * other.value)
operator fun Float.times(other: Dp) = Dp(this * other.value)

fun min(a: Dp, b: Dp): Dp = if (a.value <= b.value) a else b
fun max(a: Dp, b: Dp): Dp = if (a.value >= b.value) a else b

@JvmInline
value class TextUnitType(val type: Int) {
    companion object {
        val Unspecified = TextUnitType(0)
        val Sp = TextUnitType(1)
        val Em = TextUnitType(2)
    }
}

@JvmInline
value class TextUnit(val packed: Long) {
    val value: Float get() = Float.fromBits((packed and 0xffffffffL).toInt())
    val type: TextUnitType get() = TextUnitType((packed ushr 32).toInt())
    val isSp: Boolean get() = type == TextUnitType.Sp
    val isEm: Boolean get() = type == TextUnitType.Em
    val isUnspecified: Boolean get() = type == TextUnitType.Unspecified

    /** The packed form (unit type in bits 32-39, value in the low 32 bits), as Compose names it. */
    val packedValue: Long get() = packed

    companion object {
        val Unspecified = TextUnit(Float.NaN, TextUnitType.Unspecified)

        /** The float value of a packed TextUnit. */
        fun floatValue(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        /** The unit's float value (TextUnit.getValue as a static call). */
        fun value(unit: TextUnit): Float = unit.value

        /** The float value of a packed TextUnit (TextUnit.getValue-impl as the compiled code calls it). */
        @JvmStatic
        fun value(packed: Long): Float = floatValue(packed)
    }
}

fun TextUnit(value: Float, type: TextUnitType): TextUnit =
    TextUnit((type.type.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL))

inline val Int.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
inline val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)
inline val Double.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
inline val Int.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)
inline val Float.em: TextUnit get() = TextUnit(this, TextUnitType.Em)

interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun TextUnit.toPx(): Float = if (isSp) value * fontScale * density else value * density
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    /** toDp of a TextUnit under its obfuscated name (u), in dp. */
    fun u(sp: TextUnit): Float = sp.toDp().value
    fun Float.toSp(): TextUnit = TextUnit(this / (fontScale * density), TextUnitType.Sp)
    fun Int.toSp(): TextUnit = toFloat().toSp()
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale, TextUnitType.Sp)
    fun Float.toDp(): Dp = Dp(this / density)
    fun Int.toDp(): Dp = Dp(this / density)
}

/** The density of a context's display and its font scale. */
fun Density(context: android.content.Context): Density =
    Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density: Float = density
    override val fontScale: Float = fontScale
}

data class IntSize(val width: Int, val height: Int) {
    companion object {
        val Zero = IntSize(0, 0)
    }
}

data class IntOffset(val x: Int, val y: Int) {
    companion object {
        val Zero = IntOffset(0, 0)
    }
}

data class DpSize(val width: Dp, val height: Dp)
data class DpOffset(val x: Dp, val y: Dp)

enum class LayoutDirection { Ltr, Rtl }

data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity
) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity
    /** No size but zero fits: a zero maximum width or height. */
    val isZero: Boolean get() = maxWidth == 0 || maxHeight == 0

    companion object {
        const val Infinity = Int.MAX_VALUE
        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}
