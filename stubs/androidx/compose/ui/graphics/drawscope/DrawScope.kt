// Stands in for Jetpack Compose (androidx.compose.ui.graphics.drawscope): a draw scope is its draw
// context (canvas, size, density, layout direction and the layer being drawn) and a density; the
// draw calls record nothing visible.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawContext {
    var canvas: Canvas = Canvas()
    var size: Size = Size(0f, 0f)
    var density: Density = Density(1f)
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var graphicsLayer: GraphicsLayer? = null

    /** transform: the DrawTransform over this context (a clips the canvas). */
    @JvmField
    val a: ub.f_2 = ub.f_2(this)

    /** size, packed in a Long (width in the high 32 bits, height in the low ones). */
    fun i(): Long = packSize(size)

    /** canvas */
    fun e(): Canvas = canvas
}

internal fun packSize(size: Size): Long =
    (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xFFFFFFFFL)

sealed class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: StrokeCap = StrokeCap.Butt) : DrawStyle()

interface DrawScope : Density {
    val drawContext: DrawContext

    val size: Size get() = drawContext.size

    override val density: Float get() = drawContext.density.density

    override val fontScale: Float get() = drawContext.density.fontScale

    fun drawArc(
        color: Color,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Offset = Offset(0f, 0f),
        size: Size = this.size,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
    ) {}

    fun drawRect(
        brush: androidx.compose.ui.graphics.Brush,
        topLeft: Offset = Offset(0f, 0f),
        size: Size = this.size,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
    ) {}

    fun drawRect(
        color: Color,
        topLeft: Offset = Offset(0f, 0f),
        size: Size = this.size,
        alpha: Float = 1f,
        style: DrawStyle = Fill,
    ) {}

    companion object {
        /**
         * drawRoundRect(color, size) with the defaults the mask names (at the origin, square corners,
         * full alpha, fill) under the name drawing.DrawingScope.drawRoundedRect: drawn on the platform
         * canvas behind the draw context. The size is packed (width high, height low).
         */
        @JvmStatic
        fun drawRoundedRect(scope: DrawScope, color: androidx.compose.ui.graphics.Color, topLeft: Long, cornerRadius: Long, size: Long, style: DrawStyle?, mask: Int) {
            val paint = android.graphics.Paint()
            paint.color = color.toArgb()
            scope.drawContext.canvas.platformCanvas.drawRect(0f, 0f,
                java.lang.Float.intBitsToFloat((size shr 32).toInt()), java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()), paint)
        }

        /**
         * drawCircle(color, radius) with the defaults the mask names (centre at the middle of the
         * size, full alpha, fill): drawn on the platform canvas behind the draw context.
         */
        @JvmStatic
        fun V(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
            val size = scope.drawContext.size
            val cx = if (mask and 4 != 0) size.width / 2f else java.lang.Float.intBitsToFloat((center shr 32).toInt())
            val cy = if (mask and 4 != 0) size.height / 2f else java.lang.Float.intBitsToFloat((center and 0xFFFFFFFFL).toInt())
            val paint = android.graphics.Paint()
            paint.color = androidx.compose.ui.graphics.Color(color).toArgb()
            scope.drawContext.canvas.platformCanvas.drawCircle(cx, cy, radius, paint)
        }
    }
}

/** The scope of a drawWithContent block: drawContent draws what the node itself draws. */
interface ContentDrawScope : DrawScope {
    fun drawContent()
}

class CanvasDrawScope : DrawScope {
    override val drawContext: DrawContext = DrawContext()

    /** drawContext */
    val b: DrawContext get() = drawContext

    /** size, packed in a Long */
    fun d(): Long = packSize(drawContext.size)
}
