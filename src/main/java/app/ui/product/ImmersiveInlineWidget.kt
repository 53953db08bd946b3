/*
 * Data for one inline widget card: title, link target, image resource and click action.
 */
package app.ui.product

import app.functions.DispatchedActionThunk
import com.elvalin.utils.magic.HrefTarget

data class ImmersiveInlineWidget(
    val title: String,
    val hrefData: HrefTarget,
    val imageRes: Int = 2131231263,
    val onClick: DispatchedActionThunk,
)
