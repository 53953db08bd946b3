// Stands in for ConstraintLayout for Compose (androidx.constraintlayout.compose) under the obfuscated
// name De.d_2: j is HorizontalAnchorable.linkTo with its default arguments (a top or bottom link).
@file:Suppress("ClassName")

package De

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.HorizontalAnchor
import androidx.constraintlayout.compose.HorizontalAnchorable

object d_2 {
    /** linkTo$default(anchorable, anchor, margin, mask) */
    @JvmStatic
    fun j(anchorable: HorizontalAnchorable, anchor: HorizontalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, Dp(margin))
    }
}
