package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param method The name of the Klarna payment method.
 */
@JsonClass(generateAdapter = true)
data class KlarnaPaymentMethod (

    @Json(name = "paymentProvider")
    override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.KLARNA,

    /* The name of the Klarna payment method. */
    @Json(name = "method")
    val method: Method? = null

) : PaymentMethod {
    /**
     * The name of the Klarna payment method.
     *
     * Values: SLICE_3,SLICE_4,PAY_LATER
     */
    @JsonClass(generateAdapter = false)
    enum class Method(val value: String) {
        @Json(name = "SLICE_3")
        SLICE_3("SLICE_3"),
        @Json(name = "SLICE_4")
        SLICE_4("SLICE_4"),
        @Json(name = "PAY_LATER")
        PAY_LATER("PAY_LATER");
    }
}
