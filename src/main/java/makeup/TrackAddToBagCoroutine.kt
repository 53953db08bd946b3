package makeup

import analytics.schema.EventSchemas
import app.shop.product.FragranceProduct
import app.shop.product.ProductItem
import com.elvalin.common.domain.shop.product.ProductAvailability
import fetch.ProductFetchOffline
import shop.page.result.ProductSuccess
import app.products.ProductType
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
        val customerId = parentViewModel.resolveUserId()
        // When offline, no fetch is made. Like any non-success result, this sends no event.
        val result = if (!parentViewModel.connectivityMonitor.hasNetworkConnection()) {
            ProductFetchOffline
        } else {
            parentViewModel.shopStore.fetchProduct(customerId, handle)
        }
        AppLogger.log("trackAddToBag product for $handle: $result")
        if (result !is ProductSuccess) {
            return
        }
        // Wishlist flags are applied before tracking, so the event reflects the flagged card.
        val product = parentViewModel.applyProductFlags(customerId, result.product)
        trackAddToBagEvent(product)
    }

    private fun trackAddToBagEvent(productCard: FragranceProduct) {
        val format = productCard.price
        val details = (productCard as? ProductItem)?.pricePair
        val mapping = format?.currencyCode
        // Currency of the price, else of the paired price, else of the device locale
        val currency = if (mapping != null && !mapping.isBlank()) {
            // Currency.getInstance throws IllegalArgumentException when the code is not a valid
            // ISO 4217 code.
            Currency.getInstance(mapping)
        } else {
            details?.first?.currencyCode?.let { Currency.getInstance(it) } ?: Currency.getInstance(Locale.getDefault())
        }
        val cProductName = productCard.title ?: ""
        val cProductPrice = productCard.brand ?: ""
        // A missing price or initial price is sent as 0.0f.
        val cProductStudioPrice = productCard.price?.price?.toFloat() ?: 0.0f
        val cProductUSPrice = productCard.price?.initialPrice?.toFloat() ?: 0.0f
        val cCurrency = currency.currencyCode
        val cProductCategory = productCard.description ?: ""
        val cProductId = productCard.code ?: ""
        // A missing availability is reported as COMING_SOON with 0.
        val productAvailability = productCard.availability
            ?: ProductAvailability(ProductAvailability.Availability.COMING_SOON, 0)
        // A null inStock counts as out of stock.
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

        // When the tracker is null, no event is sent.
        parentViewModel.analytics.tracker?.trackEvent("ecom.bag.add", eventMetadata, 1)
    }
}
