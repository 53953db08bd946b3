/*
 * Holds the AfterPay token sent inside a payment token request.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTokenRequestAfterPay (
    @Json(name = "token")
    val token: String? = null
)
