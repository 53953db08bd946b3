/*
 * Builds a ProductPrice from a listing and purchase amount pair. It records a crossed-out price
 * when the two differ and falls back to GBP when neither amount carries a currency.
 */
package app.mothership.switchmaps

import com.elvalin.common.domain.shop.product.ProductPrice
import com.elvalin.mothership.model.Amount
import com.elvalin.mothership.model.AmountContainer
import mapping.Mapper

object ProductPriceMapper : Mapper<AmountContainer, ProductPrice> {
    override fun apply(value: AmountContainer): ProductPrice {
        val listPrice = value.listingPrice.value
        // With no purchase value, the listing value becomes the price.
        val purchasePrice = value.purchasePrice.value ?: listPrice
        // For a listing price of 50 and a purchase price of 40, the price is 40 and 50 is crossed
        // out. Equal values, or a missing value, give no crossed-out price.
        val crossedOut = if ((purchasePrice != null) && (listPrice != null) && (purchasePrice != listPrice)) {
            listPrice
        } else {
            null
        }
        val currency = (value.purchasePrice.currencyCode ?: value.listingPrice.currencyCode)?.value ?: Amount.CurrencyCode.GBP.value
        return ProductPrice(purchasePrice, currency, crossedOut)
    }
}
