package app.shop.productcard

import app.shop.product.ProductOptions

/**
 * A row that shows one of the blocks placed among the products (an image or a video): the adapter
 * gives it its [card] and then asks it to [bindContent].
 */
interface ProductOptionsHolder {
    var card: ProductOptions?

    fun bindContent()
}
