// Stands in for Jetpack Compose (androidx.compose.ui.graphics.drawscope): a draw scope is its draw
// context (canvas, size, density, layout direction and the layer being drawn) and a density; the
// draw calls record nothing visible.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawContext {
    var canvas: Canvas = Canvas()
    var size: Size = Size(0f, 0f)
    var density: Density = Density(1f)
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var graphicsLayer: GraphicsLayer? = null
}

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
}

/** The scope of a drawWithContent block: drawContent draws what the node itself draws. */
interface ContentDrawScope : DrawScope {
    fun drawContent()
}

class CanvasDrawScope : DrawScope {
    override val drawContext: DrawContext = DrawContext()
}
