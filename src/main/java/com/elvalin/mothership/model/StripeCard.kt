/*
 * Holds card details bound to JSON by Moshi: method, brand, funding and last4, all required
 * non-null strings.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeCard(
    @Json(name = "method") val method: String,
    @Json(name = "brand") val brand: String,
    @Json(name = "funding") val funding: String,
    @Json(name = "last4") val last4: String,
)
