package app.productlist

import app.products.PageType
import app.shop.product.ProductDetails

/** One product carousel of the shop landing: its title, listing slug and products. */
data class ProductListSection(
    val title: String?,
    val pageSurveyId: String?,
    val slug: String?,
    val type: PageType,
    val filterType: String?,
    val products: List<ProductDetails>?,
    val shopPageTheme: Any?,
    val shopThemeHeader: Any?,
)
