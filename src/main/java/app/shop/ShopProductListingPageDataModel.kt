/*
 * Bundles a listing page's product lists, its nullable category entries, an item count and
 * masterclass content.
 */
package app.shop

import shop.page.result.PageResult
import app.content.MasterclassResult

data class ShopProductListingPageDataModel(
    val productLists: PageResult,
    val categories: List<Any?>,
    val itemCount: Int,
    val masterclassData: MasterclassResult
)
