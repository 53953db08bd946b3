/*
 * Describes a delivery as eight nullable properties that each default to null, so any subset of
 * them may be absent from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every property has a default, the adapter must use the defaults constructor whenever any
 * of the eight names is missing.
 */
@JsonClass(generateAdapter = true)
data class DeliveryDetails(
  @Json(name = "deliveryAddress") val deliveryAddress: Address? = null,
  @Json(name = "deliveryMethod") val deliveryMethod: String? = null,
  @Json(name = "deliveryProvider") val deliveryProvider: String? = null,
  @Json(name = "deliveryProviderCode") val deliveryProviderCode: String? = null,
  @Json(name = "deliveryTrackingNumber") val deliveryTrackingNumber: String? = null,
  @Json(name = "deliveryStatusCode") val deliveryStatusCode: String? = null,
  @Json(name = "shipDate") val shipDate: String? = null,
  @Json(name = "deliveryCharge") val deliveryCharge: Amount? = null,
)
