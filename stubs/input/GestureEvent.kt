// Stands in for Compose UI's CacheDrawScope (androidx.compose.ui.draw) under the name input.GestureEvent
// a drawWithCache block receives: its cache parameters (drawParams, size() packed) and onDrawBehind,
// which keeps the block as the draw result. Nothing is drawn here.
package input

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawParams(@JvmField var packedSize: Long = 0L) {
    fun size(): Long = packedSize
}

class DrawResult(@JvmField val block: (DrawScope) -> Unit)

class GestureEvent(@JvmField val drawParams: DrawParams = DrawParams()) {
    fun onDrawBehind(block: (DrawScope) -> Unit): DrawResult = DrawResult(block)
}
