@file:Suppress("ClassName", "UNCHECKED_CAST")

package G7

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import app.deeplink3.AppHelpers
import app.enums.LayoutWidgetData

/**
 * The layout-widget composables' restart: kind 0 re-runs LayoutWidgetItem, 1 GridLayoutItem and
 * 2 CarouselLayoutItem with the arguments they were first called with.
 */
class a_2(
    private val modifier: o0.p_2,
    private val data: LayoutWidgetData,
    private val itemClickedCallback: Vg.l_2,
    private val listState: Z3.l_2,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = b0.b_2.z(changed or 1)
        when (kind) {
            0 -> AppHelpers.LayoutWidgetItem(modifier, data, itemClickedCallback, listState, composer, flags)
            1 -> AppHelpers.GridLayoutItem(modifier, data, itemClickedCallback, listState, composer, flags)
            else -> AppHelpers.CarouselLayoutItem(modifier, data, itemClickedCallback, listState, composer, flags)
        }
    }
}

/**
 * A layout widget's lazy content (kind 0 a grid, 1 a row; app.question.LazyLayoutBlock kinds 0/1):
 * one widget card per widget item, whose tap hands the item, its position and the layout's name
 * ("grid" or "carousel") to the item callback.
 */
class b_2(
    private val data: LayoutWidgetData,
    private val itemClickedCallback: Vg.l_2,
    private val listState: Z3.l_2,
    private val lazyState: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val items = data.items
        if (kind == 0) {
            (scope as LazyGridScope).items(items.size) { index -> card(items[index], index, app.enums.LayoutType.GRID) }
        } else {
            (scope as LazyListScope).items(items.size) { index -> card(items[index], index, app.enums.LayoutType.CAROUSEL) }
        }
    }

    private fun card(item: Any?, index: Int, layoutType: app.enums.LayoutType) {
        widgets.WidgetCards.WidgetCard(null, item as app.layout.item.LayoutWidgetItem, itemClickedCallback, index, layoutType.value,
            androidx.compose.runtime.currentComposer, 0)
    }
}
