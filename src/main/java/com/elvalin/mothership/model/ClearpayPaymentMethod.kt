package com.elvalin.mothership.model

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearpayPaymentMethod (

            @Transient override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.CLEARPAY,

        ) : PaymentMethod
