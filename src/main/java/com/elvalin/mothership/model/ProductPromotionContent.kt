/*
 * Holds a product promotion's SKU list, title, description and promotion type, each optional with
 * a null default, for Moshi's generated adapter to read and write.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPromotionContent(
    @Json(name = "skus")
    val skus: List<String>? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "promotionType")
  val promotionType: String? = null,
)
