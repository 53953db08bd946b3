/*
 * Holds a nullable price, a currency and an optional initial price, and sets a PriceType once from
 * checks taken in order.
 */
package com.elvalin.common.domain.shop.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPrice(
    val price: Double?,
    val currencyCode: String,
    val initialPrice: Double?,
): Parcelable {

    // A differing initial price marks the price as updated.
    val type: PriceType = when {
        price == null -> PriceType.UNKNOWN
        // For example, a price of 8.0 with an initial price of 10.0 gives UPDATED.
        initialPrice != null && initialPrice != price -> PriceType.UPDATED
        price > 0 -> PriceType.STANDARD
        else -> PriceType.FREE
    }

    enum class PriceType {
        STANDARD, UPDATED, FREE, UNKNOWN, PRICE_RANGE;
    }
}
