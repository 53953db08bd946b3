/*
 * Payment method whose provider is fixed to AFTERPAY and marked @Transient; only the optional
 * minAmount and maxAmount bounds have keys.
 */
package com.elvalin.mothership.model

import uf.o_2
import uf.s_2

@s_2(generateAdapter = true)
data class AfterpayPaymentMethod(

    @Transient
    override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.AFTERPAY,

    @o_2(name = "minAmount")
    val minAmount: Amount? = null,

    @o_2(name = "maxAmount")
    val maxAmount: Amount? = null

) : PaymentMethod
