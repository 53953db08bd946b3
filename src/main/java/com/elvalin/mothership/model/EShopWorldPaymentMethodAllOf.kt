/*
 * Holds an optional paymentProvider whose single enum value maps to the JSON string "ESHOPWORLD";
 * it defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class EShopWorldPaymentMethodAllOf (

    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null
) {

    /**
     * Values: ESHOPWORLD
     */

    enum class PaymentProvider(val value: kotlin.String) {
        @Json(name = "ESHOPWORLD") ESHOPWORLD("ESHOPWORLD");
    }

}
