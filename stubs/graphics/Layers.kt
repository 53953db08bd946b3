// Stand-ins for Compose graphics internals the layer and outline lambdas use: GraphicsLayerScope (scale
// and pivot), Outline, Shape, the layer modifier and node with their layer blocks; drawing does nothing.
package graphics

class LayerScope(@JvmField val size: Long) {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var pivot = 0L
    fun setScaleX(value: Float) { scaleX = value }
    fun setScaleY(value: Float) { scaleY = value }
    fun setPivot(value: Long) { pivot = value }
}

open class Outline

interface Shape {
    fun createOutline(size: Long, direction: Any?, density: Any?): Outline
}

class LayerModifier(@JvmField val layerBlock: (LayerScope) -> Unit)

class LayerNode(@JvmField val layerBlock: (LayerScope) -> Unit)

object GraphicsOps {
    /** TransformOrigin(x, y), packed. */
    @JvmStatic fun pivot(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun drawOutline(scope: Any?, outline: Outline, color: Long) {}
}
