// Stands in for Glide Compose's node collector under the obfuscated name T.I_2 (kind 3: what an
// image node, app.image.AsyncImageNode, does with each instant of its request's flow): a resource or
// placeholder drawable becomes the node's shown state and the node is asked to draw again.
@file:Suppress("ClassName")

package T

import android.graphics.drawable.Drawable
import app.image.AsyncImageNode
import app.image.DrawableBackedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class I_2(
    @JvmField val target: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val requestBuilder: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val node = target as AsyncImageNode
        val drawable = when (value) {
            is Z5.j -> value.b as? Drawable
            is Z5.h_2 -> value.b
            else -> return
        }
        node.drawableState = DrawableBackedState(drawable)
        N0.f_2.n(node)
    }
}
