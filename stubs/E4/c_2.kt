// Stands in for an R8-merged library class under the obfuscated name E4.c_2: a pair of values (a, b)
// and, merged into it, ConstraintLayout for Compose's VerticalAnchorable.linkTo with its default
// arguments (j: a start or end link).
@file:Suppress("ClassName")

package E4

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.VerticalAnchor
import androidx.constraintlayout.compose.VerticalAnchorable

class c_2<A, B>(@JvmField val a: A, @JvmField val b: B) {
    companion object {
        /** linkTo$default(anchorable, anchor, margin, mask) */
        @JvmStatic
        fun j(anchorable: VerticalAnchorable, anchor: VerticalAnchor, margin: Float, mask: Int) {
            anchorable.linkTo(anchor, Dp(margin))
        }
    }
}
