// Stands in for Jetpack Compose (androidx.compose.ui.node), obfuscated: N0.I_2 is LayoutNodeDrawScope (a
// draw scope over its CanvasDrawScope a), N0.r_2 HitTestResult (a the modifier nodes hit, outermost first).
@file:Suppress("ClassName")

package N0

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

open class I_2(@JvmField val a: CanvasDrawScope = CanvasDrawScope()) : DrawScope by a

class r_2 {
    @JvmField
    val a: d0.e_2<o0.o_2> = d0.e_2(arrayOfNulls(16))

    fun clear() {
        a.h()
    }
}
