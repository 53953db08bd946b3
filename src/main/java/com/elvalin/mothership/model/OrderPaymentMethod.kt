/*
 * Holds one payment method of an order as read from JSON, each field an optional string that
 * defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPaymentMethod(
    @Json(name = "displayName")
    val displayName: String? = null,
    @Json(name = "amount")
    val amount: String? = null,
    @Json(name = "paymentType")
    val paymentType: String? = null,
)
