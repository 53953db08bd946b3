/*
 * Holds a code plus name, description and badge text read from JSON. Each field is optional and
 * falls back to null when missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethodContent(
  @Json(name = "code") val code: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "badge") val badge: String? = null,
)
