/*
 * Holds an average rating and a count that both default to zero, and rejects negative values
 * through check.
 */
package com.elvalin.common.domain.shop.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductReview(
    val averageRating: Double,
    val totalRatings: Int,
): Parcelable {
    constructor(): this(averageRating = 0.0, totalRatings = 0)

    init {
        check(averageRating >= 0)
        check(totalRatings >= 0)
    }
}
