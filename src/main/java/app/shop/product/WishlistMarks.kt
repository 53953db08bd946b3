package app.shop.product

/**
 * Marks product cards with their wish-list state: a product is on the wish list when the
 * wish-list map holds its id ([ProductDetailsFields.url]) as a key, whatever the value. Only
 * products whose flag changes are copied; other items pass through as they are.
 */
object WishlistMarks {
    /** [product] with its wish-list flag set to [onWishList] (product kinds without one unchanged). */
    @JvmStatic
    fun withOnWishList(product: BaseModel, onWishList: Boolean): BaseModel = when (product) {
        is StandardProduct -> StandardProduct.withOnWishList(product, onWishList)
        is ShadedProduct -> ShadedProduct.withOnWishList(product, onWishList)
        is ProductItem -> product.copy(onWishList = onWishList)
        is FragranceProduct -> FragranceProduct(
            product.productId, product.sku, product.title, product.subtitle, product.description,
            product.category, product.hrefData, product.badge, product.availability, product.type,
            product.productReview, product.themeData, onWishList, product.image, product.priceRange,
        )
        else -> product
    }

    /** [items] with each product's flag taken from [wishlist] (keys are product ids). */
    @JvmStatic
    fun apply(items: List<*>, wishlist: Map<String?, Any?>): List<Any?> = items.map { item ->
        if (item is ProductDetailsFields) {
            val onWishList = wishlist.containsKey(item.url)
            if (onWishList != item.inStock) withOnWishList(item, onWishList) else item
        } else {
            item
        }
    }
}
