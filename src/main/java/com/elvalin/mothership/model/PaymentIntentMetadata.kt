/*
 * Holds optional client context sent with a payment intent. Moshi reads and writes it through the
 * generated adapter, and each property is null when the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIntentMetadata(
    @Json(name = "customerUserAgent") val customerUserAgent: String? = null,
    @Json(name = "customerIpAddress") val customerIpAddress: String? = null,
    @Json(name = "customerAcceptLanguages") val customerAcceptLanguages: String? = null,
    @Json(name = "sessionId") val sessionId: String? = null,
    @Json(name = "source") val source: String? = null
)
