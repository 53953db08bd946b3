/*
 * Request body for creating a payment intent: the payment method id, a saveCard flag and nested
 * optional metadata, all null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIntentRequest(
    @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
    @Json(name = "saveCard") val saveCard: Boolean? = null,
    @Json(name = "metadata") val metadata: PaymentIntentMetadata? = null
)
