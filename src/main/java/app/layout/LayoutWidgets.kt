package app.layout

import androidx.compose.runtime.Composer
import app.deeplink3.AppHelpers
import app.enums.LayoutWidgetData
import app.layout.item.LayoutWidgetItem

/** A layout widget as a content page's lazy item (app.question.LazyItemContent kind 2): [AppHelpers.LayoutWidgetItem] with a plain click handler. */
object LayoutWidgets {
    @JvmStatic
    fun LayoutWidgetItem(
        modifier: o0.p_2,
        data: LayoutWidgetData,
        onItemClick: (LayoutWidgetItem, Int, String) -> Unit,
        listState: Z3.l_2,
        composer: Composer,
        changed: Int,
    ) = AppHelpers.LayoutWidgetItem(modifier, data, LayoutItemClick(onItemClick), listState, composer, changed)
}

/** A layout item click handler (item, position, layout name) in the form the compiled layout composables take. */
class LayoutItemClick(private val onItemClick: (LayoutWidgetItem, Int, String) -> Unit) : Vg.l_2 {
    override fun invoke(item: Any?, position: Any?, source: Any?): Any? {
        onItemClick(item as LayoutWidgetItem, (position as Number).toInt(), source as String)
        return Unit
    }
}
