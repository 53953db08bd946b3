package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * Compose graphics names as the tree's copy of Compose text's foreground styles (app.brush) calls
 * them: the Brush of the Compose stand-in, a shader brush, and Color.Unspecified's packed value.
 */

/** Compose's Brush. */
typealias BrushPaint = Brush

/** Compose's ShaderBrush: a brush drawn with a shader. */
abstract class BrushValue : Brush()

object Durations {
    /** Color.Unspecified as a packed value: a brush style has no single colour. */
    @JvmField
    val DEFAULT: Long = Color.Unspecified.value

    /** Color.Transparent's value; Durations(value) boxes a value as a Color. */
    @JvmField
    val transparent: Long = Color.Transparent.value

    operator fun invoke(value: Long): Color = Color(value)
}
