/*
 * Models a JSON promotion with an optional title, description, type text and promoted items, each
 * null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicablePromotion(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "promotionType") val promotionType: String? = null,
    @Json(name = "products") val products: List<PromotedItem>? = null
)
