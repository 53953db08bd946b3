// Stands in for a merged holder of library statics under the obfuscated name E9.c_2: d LazyColumn,
// e LazyRow and f LazyVerticalGrid (Jetpack Compose foundation, with the decompiled default masks),
// i Ktor's ParametersBuilder() (served), b BorderStroke(width, color).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package E9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer

object c_2 {
    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, ...) */
    @JvmStatic
    fun d(
        modifier: o0.p_2, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) = LazyColumn(modifier, state, contentPadding ?: PaddingValues(), reverseLayout,
        verticalArrangement ?: Arrangement.Top, content = content as LazyListScope.() -> Unit)

    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, ...) */
    @JvmStatic
    fun e(
        modifier: o0.p_2, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int
    ) = LazyRow(modifier, state, contentPadding ?: PaddingValues(), reverseLayout,
        horizontalArrangement ?: Arrangement.Start, content = content as LazyListScope.() -> Unit)

    /** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, arrangements, ...) */
    @JvmStatic
    fun f(
        columns: GridCells, modifier: o0.p_2, state: LazyGridState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) = LazyVerticalGrid(columns, modifier, state, contentPadding ?: PaddingValues(), reverseLayout,
        verticalArrangement ?: Arrangement.Top, horizontalArrangement ?: Arrangement.Start,
        content = content as LazyGridScope.() -> Unit)

    /** ParametersBuilder() */
    @JvmStatic
    fun i(): bg.ParametersBuilderCalls = bg.ParametersBuilderCalls()

    /** BorderStroke(width, color): a border of width dp in a solid color (a packed long). */
    @JvmStatic
    fun b(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color))
}
