// Stands in for Jetpack Compose (androidx.compose.ui.unit) under the obfuscated name fg.e_2: q is
// Int.sp and p Double.sp, as the packed TextUnit value the decompiled code passes. e, the app's
// product listing column, hands on to src/main/java/fg (productListColumn).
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

    /** The product listing's lazy column (the app's own, merged into this holder): padding and
     *  arrangement change nothing here. */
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
    ) = productListColumn(items, modifier, state, testTag, leading, header, footer, itemContent)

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
