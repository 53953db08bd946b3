@file:Suppress("ClassName")

package B

import app.ui2.ComposeUiHelpers

/**
 * The restart lambda of app.ui2.ComposeUiHelpers' Glance composables: run again alone, it calls the
 * same function with the arguments it captured (kind 10 GlanceBox) and the caller's changed flags
 * with the force bit set.
 */
class p_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            10 -> ComposeUiHelpers.GlanceBox(first as q2.l_2, second as x2.c_2, third as j0.b_2, composer as b0.l_2, flags)
            else -> throw IllegalStateException("no restart for kind $kind")
        }
    }
}
