/*
 * Sets the contract for payment method models: each one reports its provider, and the nested enum
 * lists the providers that are accepted, along with the JSON name of each.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface PaymentMethod {
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: String) {
        @Json(name = "STRIPE")
        STRIPE("STRIPE"),

        @Json(name = "PAYPAL")
        PAYPAL("PAYPAL"),

        @Json(name = "KLARNA")
        KLARNA("KLARNA"),

        @Json(name = "GIFTCARDS")
        GIFTCARDS("GIFTCARDS"),

        @Json(name = "AFTERPAY")
        AFTERPAY("AFTERPAY"),

        @Json(name = "ESHOPWORLD")
        ESHOPWORLD("ESHOPWORLD"),

        @Json(name = "CLEARPAY")
        CLEARPAY("CLEARPAY");
    }

    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider
}
