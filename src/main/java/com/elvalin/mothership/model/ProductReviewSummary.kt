/*
 * Holds an optional average rating and count of ratings, both defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ProductReviewSummary (
    @Json(name = "rating") val rating: Double? = null,
    @Json(name = "totalRatings") val totalRatings: Int? = null
)
