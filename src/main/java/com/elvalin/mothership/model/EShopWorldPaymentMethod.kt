/*
 * Payment method fixed to the ESHOPWORLD provider, which @Transient keeps out of JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EShopWorldPaymentMethod (

    @Transient
    override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.ESHOPWORLD

): PaymentMethod
