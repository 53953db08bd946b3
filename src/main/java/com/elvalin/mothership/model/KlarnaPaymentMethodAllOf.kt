package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param method The name of the Klarna payment method.
 */

data class KlarnaPaymentMethodAllOf (


    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null,

    /* The name of the Klarna payment method. */
    @Json(name = "method")
    val method: Method? = null

) {
    /**
     * The name of the Klarna payment method.
     *
     * Values: SLICE_3,SLICE_4,PAY_LATER
     */
    @JsonClass(generateAdapter = false)
    enum class Method(val value: String) {
        /**
         * These constants mirror KlarnaPaymentMethod.Method but form a separate type, so
         * converting between the two must go through value or name.
         */
        @Json(name = "SLICE_3")
        SLICE_3("SLICE_3"),
        @Json(name = "SLICE_4")
        SLICE_4("SLICE_4"),
        @Json(name = "PAY_LATER")
        PAY_LATER("PAY_LATER");
    }
    /**
     * Values: KLARNA
     */
    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: String) {
        /**
         * KLARNA is the only constant, so Moshi's enum adapter rejects any other provider string.
         */
        @Json(name = "KLARNA")
        KLARNA("KLARNA")
    }

}
