package app.tracking

import app.product2.ProductSummary
import com.elvalin.magic.shop.data.ProductCardDataModel

/**
 * The analytics summary of the product card at [position]: its SKU, title, current and original
 * price (the current one when it has no original), currency code, category, badge, availability
 * and whether it is wishlisted now.
 */
fun toProductSummary(position: Int, item: ProductCardDataModel): ProductSummary =
    ProductSummary(
        sku = item.skuCode,
        name = item.titleText,
        currentPrice = item.priceValue,
        originalPrice = item.originalPrice ?: item.priceValue,
        currency = item.currency.currencyCode,
        category = item.categoryName,
        badge = item.badgeText,
        availability = item.availabilityRef,
        wishlisted = item.checkedState.value,
        position = position,
    )
