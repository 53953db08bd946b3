// Stands in for Jetpack Compose (androidx.compose.ui.unit) under the obfuscated name fg.e_2: q is
// Int.sp and p Double.sp, as the packed TextUnit value the decompiled code passes.
@file:Suppress("ClassName")

package fg

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object e_2 {
    @JvmStatic
    fun q(value: Int): Long = TextUnit(value.toFloat(), TextUnitType.Sp).packed

    @JvmStatic
    fun p(value: Double): Long = TextUnit(value.toFloat(), TextUnitType.Sp).packed

    /** Ktor's ByteWriteChannel.close(), merged into this holder by R8 */
    @JvmStatic
    fun i(channel: io.ktor.utils.io.B_2) = channel.i()

    /**
     * The product listing's lazy column (the app's own, merged into this holder): [leading] and
     * [header] (each drawn when given) above one row per entry of [items] ([itemContent] with the
     * index and the entry), then [footer]; [modifier] (or none) carries [testTag]. Padding and
     * arrangement change nothing here.
     */
    @JvmStatic
    fun e(
        items: List<*>?,
        modifier: androidx.compose.ui.Modifier?,
        state: androidx.compose.foundation.lazy.LazyListState,
        contentPadding: Any?,
        testTag: String,
        arrangement: Any?,
        leading: Any?,
        header: Any?,
        footer: Any?,
        itemContent: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val entries = items ?: emptyList<Any?>()
        androidx.compose.foundation.lazy.LazyColumn(
            (modifier ?: androidx.compose.ui.Modifier).then(androidx.compose.ui.platform.TestTagElement(testTag)), state
        ) {
            if (leading != null) item(key = "leading") { fi.b_2.invokeSlot(leading) }
            if (header != null) item(key = "header") { fi.b_2.invokeSlot(header) }
            items(entries.size) { index -> fi.b_2.invokeItem(itemContent, index, entries[index]) }
            if (footer != null) item(key = "footer") { fi.b_2.invokeSlot(footer) }
        }
    }

    /**
     * The product card's action button (the app's own app.ui.util.ActionButton, merged into this
     * holder): the label, the click, and the status that greys it out or shows progress.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: String,
        modifier: androidx.compose.ui.Modifier,
        onClick: Function0<Unit>,
        status: androidx.compose.runtime.MutableState<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = app.ui.util.ActionButton(
        text, modifier, onClick, status as androidx.compose.runtime.MutableState<app.ui.button.ButtonState>
    )
}
