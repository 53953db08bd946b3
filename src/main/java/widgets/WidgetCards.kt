package widgets

import androidx.compose.runtime.Composer
import app.callbacks.ItemClickedCallback
import app.cards.model.WidgetCardData
import app.layout.item.LayoutWidgetItem
import app.util4.SharedHelpers

/** The widget card of a layout widget item, in the form the restart lambdas call. */
object WidgetCards {
    /**
     * SharedHelpers.WidgetCard for [item] (its title and image); a tap hands the item, the position
     * and the source to [onTap] (the item click callback, a (LayoutWidgetItem, Int, String) function).
     */
    @JvmStatic
    fun WidgetCard(modifier: o0.p_2?, item: LayoutWidgetItem, onTap: Vg.l_2, index: Int, source: String?, composer: Composer?, changed: Int) =
        SharedHelpers.WidgetCard(
            modifier ?: o0.p_2.Companion,
            WidgetCardData(item.title, item.image),
            ItemClickedCallback { _, position, from -> onTap.invoke(item, position, from) },
            index,
            source.orEmpty(),
        )
}
