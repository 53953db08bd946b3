package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param paymentProvider Payment provider of the payment method
 */

data class GiftcardPaymentMethodAllOf (

    /* Payment provider of the payment method */
    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null

) {

    /**
     * Payment provider of the payment method
     *
     * Values: GIFTCARDS
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: kotlin.String){

        @Json(name = "GIFTCARDS") GIFTCARDS("GIFTCARDS");
    }
}
