package fi

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.CurrentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The lazy vertical grid the product listing and the content screens compose (R8 put it in fi.b_2
 * as e): [leading] and [header] (full-width slots, each drawn when given) above one cell per entry
 * of [items] ([itemContent] with the index and the entry), then [footer]. [modifier] (or none)
 * carries [testTag]. Two columns. Like the lazy-grid stand-in, it composes every item.
 */
fun productListGrid(
    items: List<*>?,
    modifier: Modifier?,
    state: LazyGridState,
    testTag: String,
    leading: Any?,
    header: Any?,
    footer: Any?,
    itemContent: Any,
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
