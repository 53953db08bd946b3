/*
 * Pairs a shade name with an optional product preview; both fields default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShadePreference(
  @Json(name = "shade") val shade: String? = null,
  @Json(name = "product") val product: ProductPreview? = null,
)
