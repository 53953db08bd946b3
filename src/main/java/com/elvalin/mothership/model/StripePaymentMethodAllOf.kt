/*
 * Mirrors the Stripe-specific part of a payment method: a nullable paymentProvider, plus method
 * and 3-D Secure enums like those in StripePaymentMethod. Unlike StripePaymentMethod, this class
 * has no @JsonClass annotation, and its Method enum has only four constants, CARD to IDEAL, so
 * SOFORT, MOTO and KLARNA have no counterpart here.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class StripePaymentMethodAllOf(

    /* The payment provider */
    @Json(name = "paymentProvider")
    val paymentProvider: PaymentProvider? = null,

    @Json(name = "method")
    val method: Method? = null,

    @Json(name = "threeDSecureSetting")
    val threeDSecureSetting: ThreeDSecureSetting? = null
) {
    /**
    * The payment provider
    * Values: STRIPE
    */

    @JsonClass(generateAdapter = false)
    enum class PaymentProvider(val value: kotlin.String){

        /**
         * STRIPE is the sole constant, so a non-null paymentProvider can only be STRIPE.
         */
        @Json(name = "STRIPE")
        STRIPE("STRIPE");
    }
    /**
    *
    * Values: CARD,BANCONTACT,GIROPAY,IDEAL
    */

    @JsonClass(generateAdapter = false)
    enum class Method(val value: kotlin.String){

        @Json(name = "CARD")
        CARD("CARD"),

        @Json(name = "BANCONTACT")
        BANCONTACT("BANCONTACT"),

        @Json(name = "GIROPAY")
        GIROPAY("GIROPAY"),

        @Json(name = "IDEAL")
        IDEAL("IDEAL");
    }
    /**
    *
    * Values: DISABLED,WHEN_REQUIRED,ALWAYS_ON
    */

    @JsonClass(generateAdapter = false)
    enum class ThreeDSecureSetting(val value: kotlin.String){

        @Json(name = "DISABLED")
        DISABLED("DISABLED"),

        @Json(name = "WHEN_REQUIRED")
        WHEN_REQUIRED("WHEN_REQUIRED"),

        @Json(name = "ALWAYS_ON")
        ALWAYS_ON("ALWAYS_ON");
    }
}
