// Stand-ins for Compose Material internals the label lambdas use: the anchored drag state (its offset),
// the label animation (animates nothing here), the label's scale math, the outlined field's label
// padding and a colour provider.
package widgets

import kotlinx.coroutines.CoroutineScope

class AnchoredState(@JvmField val offset: Any?)

class DragState(@JvmField val anchoredState: AnchoredState)

class LabelAnimation(@JvmField val state: DragState, @JvmField val target: Float, @JvmField val continuation: Any?) : tasks.SuspendBlock {
    override suspend fun run(scope: CoroutineScope) {}
}

object ScaleMath {
    @JvmStatic fun scaleX(layer: Any?, progress: Float): Float = progress
    @JvmStatic fun scaleY(layer: Any?, progress: Float): Float = progress
}

object OutlineDefaults {
    /** OutlinedTextField's label padding, in dp. */
    @JvmField val labelPadding: Float = 4f
}

interface ColorProvider {
    fun color(): Long
}
