/*
 * Describes a shipping option with identifiers, display text, carrier and two Amount values. Every
 * field is nullable and defaults to null, so absent JSON keys stay null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingMethod(
  @Json(name = "id") val id: String? = null,
  @Json(name = "code") val code: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "description") val description: String? = null,
  @Json(name = "carrier") val carrier: String? = null,
  @Json(name = "cost") val cost: Amount? = null,
  @Json(name = "totalBasketCost") val totalBasketCost: Amount? = null,
)
