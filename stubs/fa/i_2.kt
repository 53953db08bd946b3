// Stands in for a determinate progress indicator composable under the obfuscated name fa.i_2: a(progress,
// modifier, a float the decompiled call passes as 0, composer, changed) records a progress node with its
// progress (0 to 1) on the node tree; nothing is drawn.
@file:Suppress("ClassName")

package fa

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode

object i_2 {
    @JvmStatic
    fun a(progress: Float, modifier: o0.p_2?, gap: Float, composer: Composer, changed: Int) {
        emitNode("LinearProgressIndicator", modifier ?: o0.p_2.Companion, {
            properties["progress"] = progress
        })
    }
}
