// Stands in for a static holder R8 merged under the obfuscated name fi.b_2: i is kotlin-reflect's
// TypeUtils.asTypeProjection (ProductListingUtils' type-parameter substitution), e the lazy
// vertical grid the product listing and the content screens compose (a leading item, a header,
// the items, a footer; tagged for tests). Like the lazy-grid stand-in, it composes every item.
// G is Snowplow's plugin state machine for a plugin configuration (the tracker stand-in takes the
// configuration itself).
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package fi

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CurrentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object b_2 {
    /** Snowplow's plugin state machine for a plugin configuration: the tracker stand-in takes the configuration itself. */
    @JvmStatic
    fun G(plugin: Any?): Any? = plugin

    /** asTypeProjection: [type] as an invariant projection. */
    @JvmStatic
    fun i(type: ai.x_2): ai.TypeProjection = ai.TypeProjection(type)

    /**
     * The grid: [leading] and [header] (full-width slots, each drawn when given) above one cell per
     * entry of [items] ([itemContent] with the index and the entry), then [footer]. [modifier] (or
     * none) carries [testTag]. Two columns; padding, arrangement, background and the other
     * defaulted arguments change nothing here.
     */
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
    ) {
        val entries = items ?: emptyList<Any?>()
        LazyVerticalGrid(GridCells.Fixed(2), (modifier ?: Modifier).testTag(testTag), state) {
            if (leading != null) item(key = "leading") { invokeSlot(leading) }
            if (header != null) item(key = "header") { invokeSlot(header) }
            items(entries.size) { index -> invokeItem(itemContent, index, entries[index]) }
            if (footer != null) item(key = "footer") { invokeSlot(footer) }
        }
    }

    /** A slot as the compiled code passes it: a composable lambda, or a (composer, changed) body. */
    @Suppress("UNCHECKED_CAST")
    internal fun invokeSlot(slot: Any) {
        when (slot) {
            is androidx.compose.runtime.internal.ComposableLambda -> slot.invoke()
            is Function2<*, *, *> -> (slot as Function2<Any?, Any?, Any?>).invoke(CurrentComposer.require(), 0)
            else -> (slot as Function0<Any?>).invoke()
        }
    }

    /** An item's content: a composable lambda, or an (index, item, composer, changed) body. */
    @Suppress("UNCHECKED_CAST")
    internal fun invokeItem(content: Any, index: Int, item: Any?) {
        when (content) {
            is androidx.compose.runtime.internal.ComposableLambda -> content.invoke(index, item)
            else -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(index, item, CurrentComposer.require(), 0)
        }
    }
}
