// Stands in for Jetpack Compose drawing members (androidx.compose.ui.graphics) under the obfuscated
// names app.ui.effects.DashedBorderDrawBehind calls them by: a draw scope's draw context (e0), its size
// packed in a Long (d) and Dp.toPx (c0); a draw context's canvas (e); the canvas' drawRect (h) and
// drawRoundRect (a); Paint() (v0.I_2.g) and a paint's strokeWidth (q), color (j), style (r: 0 fill,
// 1 stroke) and pathEffect (m). The canvas and paint are the platform's, as on a device.
package app.ui.effects

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb

internal fun DrawScope.e0(): DrawContext = drawContext

internal fun DrawScope.c0(dp: Float): Float = dp * density

internal fun DrawScope.d(): Long {
    val size = drawContext.size
    return (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xFFFFFFFFL)
}

internal fun DrawContext.e(): Canvas = canvas

internal fun Canvas.h(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
    platformCanvas.drawRect(left, top, right, bottom, paint.asFrameworkPaint())
}

internal fun Canvas.a(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
    platformCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.asFrameworkPaint())
}

internal fun v0.I_2.g(): Paint = Paint()

internal fun Paint.q(width: Float) {
    asFrameworkPaint().strokeWidth = width
}

internal fun Paint.j(color: Long) {
    asFrameworkPaint().color = Color(color).toArgb()
}

internal fun Paint.r(style: Int) {
    asFrameworkPaint().style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
}

internal fun Paint.m(effect: v0.h_2?) {
    asFrameworkPaint().pathEffect = effect?.a
}
