package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass

/**
 * Paypal
 */
@JsonClass(generateAdapter = true)
data class PaypalPaymentMethod (

    @Transient
    override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.PAYPAL

) : PaymentMethod
