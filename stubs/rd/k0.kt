// Stands in for a holder R8 merged under the obfuscated name rd.k0: E is the cast of a remembered
// lambda back to its function type (TypeIntrinsics-style), a is Compose foundation's HorizontalPager
// (state, modifier, ..., pageContent, composer, changed flags) with the defaults the masks leave.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package rd

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState

object k0 {
    @JvmStatic
    fun E(function: Function0<*>): Function0<Unit> = function as Function0<Unit>

    @JvmStatic
    fun a(
        state: PagerState,
        modifier: o0.p_2,
        contentPadding: Any?,
        pageSize: Any?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: Any?,
        pageNestedScrollConnection: Any?,
        snapPosition: Any?,
        pageContent: Any?,
        composer: Any?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val content = pageContent as Function4<Any?, Int, Any?, Int, Unit>
        HorizontalPager(state = state, modifier = modifier, key = key as ((Int) -> Any)?) { page ->
            content.invoke(this, page, composer, 0)
        }
    }
}
