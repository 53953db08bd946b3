// Stands in for Jetpack Compose (androidx.compose.ui.graphics.drawscope): a draw scope is its draw
// context (canvas, size, density, layout direction and the layer being drawn); nothing is drawn.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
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

interface DrawScope {
    val drawContext: DrawContext
}

class CanvasDrawScope : DrawScope {
    override val drawContext: DrawContext = DrawContext()
}
