// Stands in for Jetpack Compose (androidx.compose.ui.graphics.layer): a graphics layer keeps its
// position, size, outline, alpha and blend mode and the layers drawn inside it; recording and
// drawing do nothing visible.
package androidx.compose.ui.graphics.layer

import androidx.collection.MutableScatterSet
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@JvmInline
value class CompositingStrategy(val value: Int) {
    companion object {
        val Auto = CompositingStrategy(0)
        val Offscreen = CompositingStrategy(1)
        val ModulateAlpha = CompositingStrategy(2)
    }
}

class GraphicsLayerImpl {
    var hasDisplayList: Boolean = false
    var shadowElevation: Float = 0f
    var alpha: Float = 1f
    var blendMode: BlendMode = BlendMode.SrcOver
    var compositingStrategy: CompositingStrategy = CompositingStrategy.Auto

    /**
     * The block never runs here and only hasDisplayList is set, whereas Compose records the block
     * into the layer's display list.
     */
    fun record(density: Density, layoutDirection: LayoutDirection, layer: GraphicsLayer, block: DrawScope.() -> Unit) {
        hasDisplayList = true
    }

    /**
     * This is always an identity matrix, ignoring any layer transform.
     */
    fun calculateMatrix(): android.graphics.Matrix = android.graphics.Matrix()

    fun draw(canvas: Canvas) {}
}

class ChildLayerDependenciesTracker {
    var trackingInProgress: Boolean = false
    var dependency: GraphicsLayer? = null
    var dependenciesSet: MutableScatterSet<GraphicsLayer>? = null
    var oldDependency: GraphicsLayer? = null
    var oldDependenciesSet: MutableScatterSet<GraphicsLayer>? = null
}

class GraphicsLayer(val impl: GraphicsLayerImpl = GraphicsLayerImpl()) {
    var isReleased: Boolean = false
    var density: Density = Density(1f)
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var drawBlock: DrawScope.() -> Unit = {}
    var topLeft: IntOffset = IntOffset.Zero
    var size: IntSize = IntSize.Zero
    var clip: Boolean = false
    var outline: Outline = Outline.Rectangle(Rect(0f, 0f, 0f, 0f))
    var softwareLayerPaint: Paint? = null
    var roundRectClipPath: Path? = null
    var softwareDrawScope: CanvasDrawScope? = null
    var parentLayerUsages: Int = 0
    val childDependenciesTracker = ChildLayerDependenciesTracker()

    /**
     * The outline is always a plain rectangle of the layer's size here.
     */
    fun configureOutline() {
        outline = Outline.Rectangle(Rect(0f, 0f, size.width.toFloat(), size.height.toFloat()))
    }

    fun drawWithChildTracking(drawScope: DrawScope) {
        childDependenciesTracker.trackingInProgress = true
        try {
            drawScope.drawBlock()
        } finally {
            childDependenciesTracker.trackingInProgress = false
        }
    }
}
