/*
 * Looks up a product after a successful bag add and reports it as an ecom.bag.add analytics event.
 * invoke fetches the product for the store id. It stops without tracking when offline or when the
 * fetch is not a ProductSuccess. Otherwise it marks the card with the wishlist flags through
 * applyProductFlags and passes it to trackAddToBagEvent, which flattens it into a ProductSummary.
 * The private extension properties at the end supply the title, description and availability that
 * the summary reads.
 */
package makeup

import analytics.schema.EventSchemas
import app.shop.product.ProductDetails as FragranceProduct
import app.shop.product.ProductItem
import com.elvalin.common.domain.shop.product.ProductAvailability
import shop.page.result.ProductFetchResult.NoAnswer as ProductFetchOffline
import shop.page.result.ProductSuccess
import app.model2.AlignmentPosition as ProductType
import logging.AppLogger
import app.product2.ProductSummary
import java.util.Currency
import java.util.Locale

/**
 * Re-fetches the product (with the user's wishlist flags applied) and sends the
 * `ecom.bag.add` analytics event.
 */
class TrackAddToBagCoroutine(
    private val parentViewModel: MakeUpBagViewModel,
    private val productKey: String,
    private val position: Int
) {

    suspend operator fun invoke() {
        val handle = productKey
        // The same store id is used for the fetch and for loading the wishlist flags. The view
        // model keeps those flags after their first load.
        val customerId = parentViewModel.getStoreId()
        // When offline, the NoAnswer result is used and no request is made, so the check below
        // returns and no event is sent.
        val result = if (!parentViewModel.connectivityMonitor.hasNetworkConnection()) {
            ProductFetchOffline
        } else {
            parentViewModel.shopStore.fetchProduct(customerId, handle)
        }
        AppLogger.log("trackAddToBag product for $handle: $result")
        if (result !is ProductSuccess) {
            return
        }
        val product = parentViewModel.applyProductFlags(customerId, result.product)
        trackAddToBagEvent(product)
    }

    private fun trackAddToBagEvent(productCard: FragranceProduct) {
        val format = productCard.price
        val details = (productCard as? app.shop.product.FragranceProduct)?.priceRange
        val mapping = format?.currencyCode
        // Currency of the price, else of the paired price, else of the device locale
        val currency = if (mapping != null && !mapping.isBlank()) {
            Currency.getInstance(mapping)
        } else {
            details?.first?.currencyCode?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.getDefault())
        }
        // Missing text becomes an empty string and a missing price becomes 0.0f, so the summary
        // gets no nulls from these fields.
        val cProductName = productCard.title ?: ""
        val cProductPrice = productCard.brand ?: ""
        val cProductStudioPrice = productCard.price?.price?.toFloat() ?: 0.0f
        val cProductUSPrice = productCard.price?.initialPrice?.toFloat() ?: 0.0f
        val cCurrency = currency.currencyCode
        val cProductCategory = productCard.description ?: ""
        val cProductId = productCard.code ?: ""
        val productAvailability = productCard.availability
            ?: ProductAvailability(ProductAvailability.Availability.COMING_SOON, 0)
        // The arguments are positional. A null inStock counts as not in stock, and position comes
        // from the constructor.
        val summary = ProductSummary(
            cProductName, cProductPrice, cProductStudioPrice, cProductUSPrice,
            cCurrency, cProductCategory, cProductId, productAvailability, productCard.inStock == true, position
        )

        val eventMetadata = arrayListOf(
            EventSchemas.featureContext(
                "virtual studio",
                "pro_services",
                ProductType.MAIN.position
            ),
            EventSchemas.productContext(summary, false)
        )

        parentViewModel.analyticsProvider.tracker.trackEcommerce("ecom.bag.add", eventMetadata, 1)
    }
}

/** The card's title (every card kind gives it as its code). */
private val FragranceProduct.title: String? get() = code

/** The card's description, held by each card kind of its own. */
private val FragranceProduct.description: String?
    get() = when (this) {
        is app.shop.product.StandardProduct -> description
        is app.shop.product.FragranceProduct -> description
        is app.shop.product.ShadedProduct -> description
        is ProductItem -> description
        else -> null
    }

/** The card's availability. */
private val FragranceProduct.availability: ProductAvailability? get() = availabilityStatus
