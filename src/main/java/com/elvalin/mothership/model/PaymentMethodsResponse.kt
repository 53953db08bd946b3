/*
 * Holds the payment methods returned in a response; the list is null when the key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsResponse(
    @Json(name = "paymentMethods")
    val paymentMethods: List<PaymentMethod>? = null
)
