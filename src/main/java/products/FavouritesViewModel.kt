package products

/** The product ids on the user's wishlist. */
fun interface Favourites {
    fun isFavourite(productId: String): Boolean
}

/** A screen model that knows the user's wishlist. */
interface FavouritesViewModel {
    fun favourites(): Favourites
}
