/*
 * A payment method with no serialized fields, whose provider is fixed to CLEARPAY and kept out of
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearpayPaymentMethod (

            @Transient override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.CLEARPAY,

        ) : PaymentMethod
