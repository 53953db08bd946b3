@file:Suppress("ClassName", "UNCHECKED_CAST")

package B

import app.compose.util.AnimatedItemList
import app.compose.util.CrossfadeContent

/**
 * The restart lambda of the cross-fade composables in app.compose.util: run again alone, it calls
 * the same function with the arguments it captured (kind 3 CrossfadeContent, kind 4
 * AnimatedItemList) and the caller's changed flags with the force bit set.
 */
class t_2(
    val first: Any?,
    val modifier: Any?,
    val animationSpec: Any?,
    val fourth: Any?,
    val content: Any?,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            3 -> CrossfadeContent(
                first as Boolean?, modifier as o0.p_2, animationSpec as z.C_2, fourth as String?,
                content as j0.b_2, composer as b0.l_2, flags
            )
            else -> AnimatedItemList(
                first as z.l0_2, modifier as o0.p_2, animationSpec as z.C_2, fourth as ((Any?) -> Any?)?,
                content as j0.b_2, composer as b0.l_2, flags
            )
        }
    }
}
