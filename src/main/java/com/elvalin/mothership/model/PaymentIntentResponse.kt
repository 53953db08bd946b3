/*
 * Response body with one optional token, null when omitted.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIntentResponse(
    @Json(name = "paymentIntentToken") val paymentIntentToken: String? = null
)
