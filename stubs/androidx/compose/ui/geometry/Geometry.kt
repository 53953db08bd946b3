// Stands in for Jetpack Compose (androidx.compose.ui.geometry): sizes and offsets as values.
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float) {
    val minDimension: Float get() = Math.min(width, height)
    val maxDimension: Float get() = Math.max(width, height)

    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

val Size.isUnspecified: Boolean get() = width.isNaN() || height.isNaN()
val Size.isSpecified: Boolean get() = !isUnspecified

data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
}

/** A rectangle with corner radii (one x/y radius pair for every corner in this stand-in). */
data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val radiusX: Float = 0f,
    val radiusY: Float = 0f,
)
