/*
 * Holds a wishlist's id and items; both are optional and null when absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wishlist(
  @Json(name = "id") val id: String? = null,
  @Json(name = "items") val items: List<WishlistItem>? = null,
)
