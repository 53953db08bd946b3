package app.shop.product

import com.elvalin.common.domain.ImageData

/** A product shown through several images (a shaded product's shades). */
abstract class ProductListingFields : ProductDetails() {
    abstract val images: List<ImageData>?
}
