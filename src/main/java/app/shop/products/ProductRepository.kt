package app.shop.products

/** A product list's source of the wishlist: the sku codes on it. */
interface ProductRepository {
    fun wishlist(): Collection<String>
}
