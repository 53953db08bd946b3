/*
 * Describes one recommendation: an optional type, SKU list, viewed flag and last-update time, each
 * defaulting to null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ProductRecommendation(
    @Json(name = "type") val type: String? = null,
    @Json(name = "skus") val skus: List<String>? = null,
    @Json(name = "viewed") val viewed: Boolean? = null,
    @Json(name = "lastUpdatedDate") val lastUpdatedDate: LocalDateTime? = null,
)
