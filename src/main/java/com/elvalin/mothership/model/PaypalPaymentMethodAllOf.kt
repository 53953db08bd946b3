/*
 * Holds an optional paymentProvider whose only allowed value is PAYPAL.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PaypalPaymentMethodAllOf (

    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null

) {
    /**
     * Values: PAYPAL
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: kotlin.String){
        @Json(name = "PAYPAL") PAYPAL("PAYPAL");
    }
}
