package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Lists shipping options available for user to choose from.
 */
@JsonClass(generateAdapter = true)
data class ShippingMethods(
  @Json(name = "selectedId")
  val selectedId: String? = null,
  @Json(name = "options")
  val options: List<ShippingMethod>? = null
)
