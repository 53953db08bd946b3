/*
 * Pairs a wishlist line item id with its product; both default to null when missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishlistItem(
  @Json(name = "lineItemId") val lineItemId: String? = null,
  @Json(name = "product") val product: Product? = null,
)
