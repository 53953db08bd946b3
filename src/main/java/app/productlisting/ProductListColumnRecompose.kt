package app.productlisting

import app.shop.listing.ProductCardTracker
import shop.page.result.PageData

/**
 * The restart of ProductListColumn: recomposes the column alone with the arguments it was called
 * with, its changed flags marked as forced (bit 0).
 */
class ProductListColumnRecompose(
    private val productLists: PageData,
    private val itemCount: Int,
    private val viewModel: ProductCardTracker,
    private val changed: Int,
) : Function2<b0.l_2, Int, Unit> {
    override fun invoke(composer: b0.l_2, ignored: Int) {
        ProductListingUtils.ProductListColumn(productLists, itemCount, viewModel, composer, b0.b_2.z(changed or 1))
    }
}
