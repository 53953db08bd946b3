// Stands in for Jetpack Compose's pager (androidx.compose.foundation.pager) under the obfuscated
// names the decompiled code uses: J.E_2 is PagerState, J.I_2.b rememberPagerState(pageCount), and
// PagerLayoutInfo (e the orientation, h reverseLayout).
@file:Suppress("ClassName")

package J

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer

typealias E_2 = PagerState

class PagerLayoutInfo(@JvmField val e: C.e0_2, @JvmField val h: Boolean)

object I_2 {
    /** rememberPagerState(pageCount = pageCount) */
    @JvmStatic
    fun b(pageCount: Function0<*>, composer: Composer, changed: Int): PagerState =
        rememberPagerState(pageCount = { pageCount.invoke() as Int })
}

/** PagerState under the other obfuscated name the decompiled hero-banner click names it by (l pageCount, j currentPage). */
typealias d_2 = PagerState
