/*
 * Converts a ProductListingModel's previews into listing cards, merging previews that share a
 * product parent name and card type into one card. A shade swatch group becomes a ShadedProduct
 * that merges availability and swatch images across the whole group. Any other group becomes a
 * detailed card built from its first preview alone. Previews without a parent are dropped, and a
 * null products list gives an empty list. invoke offers the same conversion through the untyped
 * mapper base.
 */
package app.mothership.switchmaps

import app.model.HrefDataFactory
import app.shop.product.ProductListing2
import app.shop.product.ShadedProduct
import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.mothership.model.ProductListingModel
import com.elvalin.mothership.model.ProductParent

class ProductListingMapper2 : ProductMapperBase<Any, Any>() {

    fun toProductListings(value: ProductListingModel): ArrayList<ProductListing2> {
        return value.products
            ?.filter { it.productParent != null }
            ?.groupBy {
                // Keying on both name and card type keeps same-named parents with different card
                // types apart; groupBy keeps first-seen order.
                it.productParent
                    ?.let { productParent ->
                        ProductParentKey(
                            productParent.productParentName,
                            productParent.productCardType
                        )
                    }
            }
            ?.map { entry ->
                val previews = entry.value
                // The [0] and !! hold because parentless previews were filtered out and groupBy
                // never makes an empty group.
                val productParent = previews[0].productParent!!
                val isShadeSwatch = productParent.productCardType == ProductParent.ProductCardType.SHADE_SWATCH_GROUP
                if (isShadeSwatch) {
                    // shades maps each swatch position to its image, keeping only previews that
                    // have both. An empty result becomes null, and when a position repeats the
                    // later preview's image wins.
                    ShadedProduct(
                        productId = previews[0].id,
                        sku = previews[0].sku,
                        title = productParent.title ?: productParent.productParentName,
                        subtitle = productParent.description ?: previews[0].subtitle,
                        description = previews[0].description,
                        category = previews[0].category,
                        hrefData = HrefDataFactory.createProduct(baseUrl, previews[0].href),
                        badge = previews[0].badge,
                        availability = previews
                            .map { mapAvailability(it.availability, it.availableStock) }
                            .fold(null as ProductAvailability?) { combined, next ->
                                when {
                                    // The fold takes the first non-null availability and combines
                                    // each later non-null one into it, skipping nulls. For
                                    // example, [null, A, B] gives A.combine(B), and an all-null
                                    // group gives null.
                                    combined == null -> next
                                    next != null -> combined.combine(next)
                                    else -> combined
                                }
                            },
                        type = mapVirtualService(previews[0].type, previews[0].virtualServiceDetails),
                        productReview = null,
                        themeData = previews[0].theme?.let { themeMapper(it) },
                        null,
                        images = mapImages(productParent),
                        shades = previews
                            .filter { it.swatchPosition != null }
                            .map { it.swatchPosition!!.toInt() to it.swatchImage?.let { i -> imageMapper(i) } }
                            .filter { it.second != null }
                            .takeIf { it.isNotEmpty() }
                            ?.associateTo(LinkedHashMap()) { it.first to it.second!! },
                    )
                } else {
                    // The other previews in a non-swatch group are discarded.
                    toDetailedCard(previews[0])
                }
            }
            ?.toCollection(ArrayList())
            ?: arrayListOf()
    }

    override fun invoke(p1: Any): Any {
        // Throws ClassCastException if p1 is not a ProductListingModel.
        return toProductListings(p1 as ProductListingModel)
    }
}
