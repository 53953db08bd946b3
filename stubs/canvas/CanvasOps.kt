// Stand-in for Compose's DrawScope.withTransform restore step: the canvas restore and the saved size.
package canvas

import node.DrawContext

object CanvasOps {
    @JvmStatic fun restore(context: DrawContext, size: Long) {
        context.canvas().restore()
        context.size = size
    }
}
