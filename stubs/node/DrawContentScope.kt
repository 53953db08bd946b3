// Stand-in for Compose's ContentDrawScope (ui.node) and its DrawContext and canvas: sizes and a save/clip
// stack; nothing is drawn.
package node

import direction.LayoutDirection

class CanvasStack {
    @JvmField var saves = 0
    fun save() { saves++ }
    fun restore() { saves-- }
}

class DrawContext(@JvmField var size: Long, @JvmField val transform: Any?) {
    private val canvas = CanvasStack()
    fun sizeValue(): Long = size
    fun canvas(): CanvasStack = canvas
}

class CanvasScope(@JvmField val drawContext: DrawContext) {
    fun size(): Long = drawContext.size
}

open class DrawContentScope(
    @JvmField val canvasScope: CanvasScope,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val density: Float = 1f,
) {
    fun toPx(dp: Float): Float = dp * density
    open fun drawContent() {}
}
