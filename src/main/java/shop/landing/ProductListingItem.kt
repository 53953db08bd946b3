/*
 * Holds one product list as a single landing feed entry.
 */
package shop.landing

import app.shop.ProductListingData

data class ProductListingItem(val productListing: ProductListingData) : DependencyKey {
    override fun toString() = "ProductListing(productListing=$productListing)"
}
