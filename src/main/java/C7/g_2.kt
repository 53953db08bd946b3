@file:Suppress("ClassName", "UNCHECKED_CAST")

package C7

import app.ui2.ComposeUiHelpers

/**
 * The restart lambda of app.ui2.ComposeUiHelpers' product card: run again alone, it calls the same
 * function with the arguments it captured (kind 13 RenteRelProductCard) and the caller's changed
 * flags with the force bit set.
 */
class g_2(
    val changed: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            13 -> ComposeUiHelpers.RenteRelProductCard(
                first as com.elvalin.magic.learn.domain.MediaInfo,
                second as Function1<com.elvalin.magic.learn.domain.MediaInfo, Unit>,
                composer as b0.l_2, flags
            )
            else -> throw IllegalStateException("no restart for kind $kind")
        }
    }
}
