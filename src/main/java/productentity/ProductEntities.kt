package productentity

import app.product2.ProductSummary
import com.elvalin.magic.shop.data.ProductCardDataModel

/** The product a card shows as the analytics product entity, at its [position] in the list. */
object ProductEntities {
    /**
     * A product without an original price reports its current price as the original one; the
     * checked state (wishlisted) is the card's own.
     */
    @JvmStatic
    fun productEntity(position: Int, model: ProductCardDataModel): ProductSummary = ProductSummary(
        model.skuCode,
        model.titleText,
        model.priceValue,
        model.originalPrice ?: model.priceValue,
        model.currency.currencyCode,
        model.categoryName,
        model.badgeText,
        model.availabilityRef,
        model.isCheckedState,
        position,
    )
}
