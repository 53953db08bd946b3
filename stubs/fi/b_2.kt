// Stands in for a static holder R8 merged under the obfuscated name fi.b_2: i is kotlin-reflect's
// TypeUtils.asTypeProjection (ProductListingUtils' type-parameter substitution), e the app's lazy
// vertical grid the product listing and the content screens compose (its body is productListGrid in
// src/main/java/fi).
// G is Snowplow's plugin state machine for a plugin configuration (the tracker stand-in takes the
// configuration itself).
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package fi

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    /** Snowplow's plugin state machine for a plugin configuration: the tracker stand-in takes the configuration itself. */
    @JvmStatic
    fun G(plugin: Any?): Any? = plugin

    /** asTypeProjection: [type] as an invariant projection. */
    @JvmStatic
    fun i(type: ai.x_2): ai.TypeProjection = ai.TypeProjection(type)

    /** The grid: padding, arrangement, background and the other defaulted arguments change nothing here. */
    @JvmStatic
    fun e(
        items: List<*>?,
        modifier: Modifier?,
        state: LazyGridState,
        contentPadding: Any?,
        arrangement: Any?,
        testTag: String,
        background: Long,
        unused8: Any?,
        unused9: Any?,
        leading: Any?,
        header: Any?,
        footer: Any?,
        itemContent: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = productListGrid(items, modifier, state, testTag, leading, header, footer, itemContent)
}
