/*
 * Turns a listing response into product cards, one per ProductParent group, drawing on the shared
 * helpers and mappers in ProductMapperBase. A multi-size group becomes a FragranceProduct. That
 * product takes its identity, image and review from the highest-priced preview, its availability
 * from all previews combined, and a price range from their lowest and highest prices. Output order
 * follows the order in which each parent first appears in the listing.
 */
package app.mothership.switchmaps

import com.elvalin.common.domain.shop.product.ProductAvailability
import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.mothership.model.ProductListingModel
import com.elvalin.mothership.model.ProductParent
import com.elvalin.mothership.model.ProductPreview
import kotlin.Pair
import links.HrefMapper
import app.shop.product.FragranceProduct
import app.shop.product.ProductDetails
import com.elvalin.common.domain.shop.product.ProductReview

/**
 * Groups the listed products by their ProductParent; products without a parent are skipped.
 * A multi-size group is consolidated into a single product entity, any other group is
 * represented by its first product.
 */
class ProductListingMapper : ProductMapperBase<ProductListingModel, ArrayList<ProductDetails>>() {

    override fun apply(value: ProductListingModel): ArrayList<ProductDetails> {
        // A missing product list gives an empty list, not an error.
        val products = value.products ?: return arrayListOf()

        // groupBy keeps the first-seen order of parents and compares them with equals/hashCode.
        // Each group therefore holds at least one preview.
        val previewMap = products.groupByProductParent()

        return previewMap.map { (parent, previews) ->
            if (parent.productCardType == ProductParent.ProductCardType.MULTI_SIZE_GROUP) {
                // Previews with no listing price count as Double.MIN_VALUE, so any positive price
                // beats them. With prices 12.0, null and 30.0, the 30.0 preview is chosen. On a
                // tie, the first preview with the maximum wins. The first() fallback only matters
                // for an empty group.
                val chosenPreview = previews.maxByOrNull { it.price?.listingPrice?.value ?: Double.MIN_VALUE } ?: previews.first()
                val name = parent.title ?: parent.productParentName
                // The parent's description is used only when the chosen preview has no
                // differentiator, and the subtitle only when both are missing.
                val contents = chosenPreview.productDifferentiator ?: parent.description ?: chosenPreview.subtitle
                // Previews without an availability state are skipped and the rest are folded with
                // combine. The result is null when none has a state.
                val availabilities: ProductAvailability? = previews.mapNotNull {
                    mapAvailability(it.availability, it.availableStock)
                }.reduceOrNull { acc, new ->
                    acc.combine(new)
                }
                val virtualService = mapVirtualService(
                    chosenPreview.type,
                    chosenPreview.virtualServiceDetails
                )

                // Use the first theme found among the previews
                val theme = previews.find { it.theme != null }?.theme?.let { themeMapper.map(it) }
                val image = chosenPreview.image?.let { imageMapper.mapImage(it) }
                // Each preview is turned into a full card just to get its mapped price. Only cards
                // whose price holds a value take part, and with none the range is null.
                val rangeData: Pair<ProductPrice, ProductPrice>? = previews
                    .map { toProductCard(it) }
                    .filter { it.price?.price != null }
                    .map { it.price!! }
                    .takeUnless { it.isEmpty() }
                    ?.let { prices ->
                        var min = Pair<ProductPrice, ProductPrice>(prices.first(), prices.first())

                        // The pair starts as (first, first) and widens as prices are walked. For
                        // prices 20, 15 and 25 it becomes (15,20) and then (15,25). The first
                        // entry passed the filter, so both slots start non-null.
                        prices.forEach { priceContainer ->
                            priceContainer.price?.let { it ->
                                val lowest = min.first.price
                                if (lowest != null && it.toDouble() < lowest.toDouble()) {
                                    min = Pair(priceContainer, min.second)
                                }
                                val highest = min.second.price
                                if (highest != null && it.toDouble() > highest.toDouble()) {
                                    min = Pair(min.first, priceContainer)
                                }
                            }
                        }
                        min
                    }

                FragranceProduct(
                    id = chosenPreview.id,
                    sku = chosenPreview.sku,
                    title = name,
                    titleDifferentiator = contents,
                    description = chosenPreview.description,
                    category = chosenPreview.category,
                    link = chosenPreview.href.let { HrefMapper.toProductHref(baseUrl, it) },
                    badge = chosenPreview.badge,
                    availability = availabilities,
                    virtualService = virtualService,
                    review = chosenPreview.reviewSummary?.let { reviewMapper.map(it) as ProductReview },
                    theme = theme,
                    image = image,
                    priceRange = rangeData
                )
            } else {
                // Groups that are not multi-size show only their first preview. The other previews
                // in the group are dropped.
                previews.first().let { toProductCard(it) }
            }
        }.toCollection(arrayListOf())
    }

    private fun List<ProductPreview>.groupByProductParent(): Map<ProductParent, List<ProductPreview>> {
        return mapNotNull { preview ->
            preview.productParent?.let { productParent ->
                productParent to preview
            }
        }.groupBy(
            keySelector = { (productParent, _) -> productParent },
            valueTransform = { (_, productPreview) -> productPreview }
        )
    }
}
