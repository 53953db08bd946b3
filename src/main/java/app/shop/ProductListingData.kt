/*
 * Holds a product listing's title, slug, optional subtitle and optional product list.
 */
package app.shop

import com.elvalin.magic.shop.data.ProductCardDataModel

data class ProductListingData(
    val title: String,
    val slug: String,
    val subTitle: String?,
    val list: List<app.shop.product.BaseModel>?
)
