/*
 * Holds the Afterpay-only JSON fields: a provider tag whose only value is AFTERPAY, and optional
 * minimum and maximum amounts, each null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class AfterpayPaymentMethodAllOf(

    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null,

    @Json(name = "minAmount")
    val minAmount: Amount? = null,

    @Json(name = "maxAmount")
    val maxAmount: Amount? = null

) {

    /**
     * Values: AFTERPAY
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: kotlin.String) {
        @Json(name = "AFTERPAY") AFTERPAY("AFTERPAY");
    }

}
