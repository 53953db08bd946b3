package fg

/**
 * The product listing's lazy column (R8 put it in fg.e_2 as e): [leading] and [header] (each drawn
 * when given) above one row per entry of [items] ([itemContent] with the index and the entry), then
 * [footer]; [modifier] (or none) carries [testTag].
 */
fun productListColumn(
    items: List<*>?,
    modifier: androidx.compose.ui.Modifier?,
    state: androidx.compose.foundation.lazy.LazyListState,
    testTag: String,
    leading: Any?,
    header: Any?,
    footer: Any?,
    itemContent: Any,
) {
    val entries = items ?: emptyList<Any?>()
    androidx.compose.foundation.lazy.LazyColumn(
        (modifier ?: androidx.compose.ui.Modifier).then(androidx.compose.ui.platform.TestTagElement(testTag)), state
    ) {
        if (leading != null) item(key = "leading") { fi.invokeSlot(leading) }
        if (header != null) item(key = "header") { fi.invokeSlot(header) }
        items(entries.size) { index -> fi.invokeItem(itemContent, index, entries[index]) }
        if (footer != null) item(key = "footer") { fi.invokeSlot(footer) }
    }
}
