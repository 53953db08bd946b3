/*
 * Holds the shared state and helpers that the listing and single-product mappers use to build
 * product cards from previews. baseUrl and displayMode are settable and read on every mapping
 * call, so they must be set before apply runs. toProductCard and toDetailedCard fill the same
 * fields from a preview. They differ only in images: a single preview image for the first, the
 * parent's image list for the second.
 */
package app.mothership.switchmaps

import app.products.PageType
import app.products.ProductType
import com.elvalin.common.domain.ImageData
import com.elvalin.mothership.model.ProductParent
import com.elvalin.mothership.model.ProductPreview
import com.elvalin.mothership.model.VirtualServiceDetails
import app.mapper.ImageMapper
import links.HrefMapper
import mapping.Mapper
import app.shop.product.ProductItem
import app.shop.product.StandardProduct
import app.util2.AppUtils as ReviewSummaryMapper
import com.elvalin.common.domain.shop.product.ProductReview
import app.mapping.ThemeMapper

abstract class ProductMapperBase<I, O> : Mapper<I, O> {

    /**
     * Every link built here is passed through HrefMapper.toProductHref with this value, which
     * stays null until set. storeCode reads and writes this same field.
     */
    var baseUrl: String? = null

    /** The store code, under the name the product repository sets it by. */
    var storeCode: String?
        get() = baseUrl
        set(value) { baseUrl = value }
    val imageMapper = ImageMapper()
    val virtualServiceMapper = ProductTypeMapper()
    val reviewMapper = ReviewSummaryMapper(10)
    val themeMapper = ThemeMapper()
    /**
     * Only SingleProductMapper reads this mode when picking a card type.
     */
    var displayMode: PageType = PageType.STANDARD

    fun mapAvailability(availability: ProductPreview.Availability?, availableStock: Int?) =
        availability?.let { AvailabilityMapper.apply(availability to (availableStock ?: 0)) }

    fun mapImages(productParent: ProductParent?): ArrayList<ImageData>? {
        // A null parent or image list gives null, not an empty list. Otherwise the images are
        // mapped in their original order.
        return productParent?.images?.let { images ->
            arrayListOf<ImageData>().apply {
                images.map { image ->
                    val img = imageMapper.mapImage(image)
                    add(img)
                }
            }
        }
    }

    fun mapVirtualService(
        productType: ProductPreview.Type?,
        virtualServiceDetails: VirtualServiceDetails?
    ): ProductType? {
        // Without a type the result is null, even when virtual service details are present.
        return productType?.let { type ->
            virtualServiceMapper.toProductType(ProductTypeWrapper(type, virtualServiceDetails))
        }
    }

    fun toProductCard(preview: ProductPreview): StandardProduct {
        return with(preview) {
            StandardProduct(
                id = id,
                sku = sku,
                title = title,
                titleDifferentiator = subtitle,
                description = description,
                category = category,
                link = HrefMapper.toProductHref(baseUrl, href),
                badge = badge,
                price = price?.let { ProductPriceMapper.apply(it) },
                availability = mapAvailability(availability, availableStock),
                image = image?.let { imageMapper.mapImage(it) },
                virtualService = mapVirtualService(type, virtualServiceDetails),
                review = reviewSummary?.let { reviewMapper.map(it) as ProductReview },
                theme = theme?.let { themeMapper.map(it) }
            )
        }
    }

    fun toDetailedCard(preview: ProductPreview): ProductItem {
        return with(preview) {
            ProductItem(
                id = id,
                sku = sku,
                title = title,
                titleDifferentiator = subtitle,
                description = description,
                category = category,
                link = HrefMapper.toProductHref(baseUrl, href),
                badge = badge,
                price = price?.let { ProductPriceMapper.apply(it) },
                availability = mapAvailability(availability, availableStock),
                images = mapImages(productParent),
                virtualService = mapVirtualService(type, virtualServiceDetails),
                review = reviewSummary?.let { reviewMapper.map(it) as ProductReview },
                theme = theme?.let { themeMapper.map(it) }
            )
        }
    }
}
