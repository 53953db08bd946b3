/*
 * Renders one row of a lazy category list from the item scope, index, composer and change flags
 * that the list passes in. Unless the flags let the pass be skipped, it builds a tracker when an
 * analytics provider exists, draws the category item, and adds an 8f call after the last row. It
 * also keeps one remembered state per row, built from the pager state and index, and logs a view
 * event whenever that state reads true.
 */
package category

import F.f_2
import G.G_2
import Vg.m_2
import app.analytics.AnalyticsProvider
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.bridge.W0_2
import app.bridge.p_2
import com.elvalin.magic.shop.data.ProductCategoriesDataModel
import kotlin.jvm.internal.Lambda
import app.categories.ProductCategoryItem as CategoryItem
import payloads.SchemaPayload

class CategoryListItemContent(
    private val categories: List<ProductCategoriesDataModel>,
    private val analyticsProvider: AnalyticsProvider?,
    private val onCategoryClick: (ProductCategoriesDataModel) -> Unit,
    private val totalItems: List<*>,
    private val extraEvents: () -> SchemaPayload?,
    private val pagerState: G_2,
) : Lambda<Any?>(4), m_2 {
    override fun invoke(
        items: Any?,
        itemIndex: Any?,
        composer: Any?,
        i: Any?,
    ): Any {
        val lazyListItemScope = items as LazyItemScope
        val index = (itemIndex as Number).toInt()
        val flags = (i as Number).toInt()
        // Compose change flags for the item scope and the index
        var mask = flags
        // Bits the caller left unset are filled in from the composer: the scope adds 4 or 2, and
        // the index adds 32 or 16.
        if (flags and 6 == 0) {
            var density = 2
            if ((composer as p_2).g(lazyListItemScope)) {
                density = 4
            }
            mask = mask or density
        }
        if (flags and 0x30 == 0) {
            mask = mask or if ((composer as p_2).e(index)) 32 else 16
        }
        // Skipping needs mask bits 0x80, 0x10 and 0x02 set and bit 0x01 clear. For example, flags
        // 0x80 with both checks false give 0x80|2|16 = 146, and then the composer's x() decides.
        if ((mask and 0x93) == 146 && (composer as p_2).x()) {
            composer.N()
            return Unit
        }
        // The row comes from categories, while the reported total and the last-row test use
        // totalItems.size.
        val item = categories[index]
        val composerImpl = composer as p_2
        composerImpl.T(-1901516525)
        composerImpl.T(-1308264779)
        val categoryAnalyticsTracker =
            analyticsProvider?.let { provider ->
                CategoryAnalyticsTracker(
                    analyticsProvider = provider,
                    lifecycleOwner =
                        composerImpl.k(LocalLifecycleOwner) as LifecycleOwner?,
                    contentName = item.title,
                    index = index,
                    totalCount = totalItems.size,
                    featureName = "category list",
                    featureType = "list",
                    extraEventsProvider = extraEvents,
                )
            }
        composerImpl.p(false)
        CategoryItem(
            null,
            item,
            onCategoryClick,
            categoryAnalyticsTracker,
            composerImpl,
            0,
        )
        composerImpl.T(-1308245055)
        // With five entries in totalItems, only index 4 gets the 8f call.
        if (index == totalItems.size - 1) {
            f_2.b(
                composerImpl,
                androidx.compose.foundation.layout.c_2.c(
                    o0.m_2.a,
                    8f,
                ),
            )
        }
        composerImpl.p(false)
        composerImpl.T(-1308239762)
        // The value is built only while the slot still holds b0.k_2.a and is then stored with e0,
        // so later passes for this row reuse it.
        var cached: Any? = composerImpl.H()
        if (cached == b0.k_2.a) {
            val expr =
                G7.c_2(
                    pagerState,
                    index,
                    2,
                )
            cached = b0.b_2.n(expr)
            composerImpl.e0(cached)
        }
        val wasVisibleState = cached as W0_2
        composerImpl.p(false)
        // The check runs on every composition of the row, so each pass where the state is true
        // sends a view event.
        if (wasVisibleState.value as Boolean) {
            if (categoryAnalyticsTracker != null) {
                categoryAnalyticsTracker.trackEvent("content.view")
            }
        }
        composerImpl.p(false)
        return Unit
    }
}
