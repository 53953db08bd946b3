/*
 * Carries a required payment provider from a fixed enum. Each constant is read and written as the
 * string in its @Json name, and exposes the same string as value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class BasePaymentMethod(
    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider
) {
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: String) {
        @Json(name = "STRIPE")
        STRIPE(value = "STRIPE"),

        @Json(name = "PAYPAL")
        PAYPAL(value = "PAYPAL"),

        @Json(name = "KLARNA")
        KLARNA(value = "KLARNA"),

        @Json(name = "GIFTCARDS")
        GIFTCARDS(value = "GIFTCARDS"),

        @Json(name = "AFTERPAY")
        AFTERPAY(value = "AFTERPAY"),

        @Json(name = "ESHOPWORLD")
        ESHOPWORLD(value = "ESHOPWORLD")
    }
}
