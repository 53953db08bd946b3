/*
 * Draws the inside of the result row's button, which ResultItemContent passes to A1_2.c. It calls
 * f_2.b with the modifier passed through c_2.i with 1f, then draws a resource loaded through
 * F0.c_2.J with no description, in contentColor, sized with G_2.e and passed to a_2.j with 4f.
 */
package app.defaults

import F.f_2
import F.n0_2

import X.G_2
import X.u0_2

import app.bridge.p_2

import o0.m_2

import theme.AppColors

object ResultButtonContent : Function3<n0_2, b0.l_2, Int, Unit> {
    override fun invoke(rowScope: n0_2, composer: b0.l_2, changed: Int) {
        // Drawing is skipped only when bits 0 and 4 of changed read 0 and 1, as with changed 16,
        // and x() also returns true.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            val modifier = m_2.a
            f_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, 1f))
            u0_2.a(
                F0.c_2.J(2131231077, composer, 0),
                null,
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c_2.i(modifier, G_2.e),
                    4f
                ),
                AppColors.contentColor,
                composer,
                3120
            )
        }
    }
}
