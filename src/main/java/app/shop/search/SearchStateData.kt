package app.shop.search

import app.shop.product.BaseModel

/** What the shop search screen shows once loaded. */
sealed class SearchStateData {
    /** The found (or suggested) products, in order. */
    data class ProductListData(val items: List<BaseModel>) : SearchStateData()
}
