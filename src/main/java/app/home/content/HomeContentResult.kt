package app.home.content

import app.home.model.FeaturedProducts
import app.home.model.ProductGroup

/** What the home content load gives: [HomeContentData] or another outcome (error, none yet). */
abstract class HomeContentResult

/** The home page's products: the featured block, the product list, the laid-out group and the extras. */
data class HomeContentData(
    val featured: FeaturedProducts?,
    val productList: List<Any?>?,
    val productGroup: ProductGroup?,
    val extraProducts: List<Any?>?,
) : HomeContentResult()
