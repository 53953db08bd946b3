/*
 * Request body for a payment token: paymentProvider is required, while the saveCard flag and the
 * source, PayPal and AfterPay parts are optional and default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTokenRequest(
    @Json(name = "paymentProvider")
    val paymentProvider: PaymentMethod.PaymentProvider,

    @Json(name = "saveCard")
    val saveCard: Boolean? = null,

    @Json(name = "source")
    val source: Source? = null,

    @Json(name = "payPal")
    val payPal: PayPal? = null,

    @Json(name = "afterPay")
    val afterPay: PaymentTokenRequestAfterPay? = null
)
