package app.shop.products

import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * A product list's presenter as its cards' bound references use it: [repository] knows the
 * wishlist (a [ProductRepository]), [listener] is told of a picked product, [openProduct] opens a
 * product's page.
 */
interface ProductListPresenter {
    val repository: Any
    val listener: Listener

    fun openProduct(model: ProductCardDataModel)

    /** Told when a product of the list is picked. */
    fun interface Listener {
        fun onProductSelected(model: ProductCardDataModel)
    }
}
