/*
 * Models a Stripe payment method for Moshi's generated adapter. It implements PaymentMethod with
 * paymentProvider defaulting to STRIPE, and carries optional method and threeDSecureSetting enums
 * whose @Json names equal both the constant names and their value strings.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePaymentMethod(
    @Json(name = "paymentProvider")
    override val paymentProvider: PaymentMethod.PaymentProvider = PaymentMethod.PaymentProvider.STRIPE,
    @Json(name = "method")
		val method: Method? = null,
    @Json(name = "threeDSecureSetting")
		val threeDSecureSetting: ThreeDSecureSetting? = null
) : PaymentMethod {
    /**
    *
    * Values: CARD,BANCONTACT,GIROPAY,IDEAL,SOFORT,MOTO,KLARNA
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
        IDEAL("IDEAL"),
    
        @Json(name = "SOFORT")
        SOFORT("SOFORT"),
    
        @Json(name = "MOTO")
        MOTO("MOTO"),
    
        @Json(name = "KLARNA")
        KLARNA("KLARNA");
    }
    /**
    *
    * Values: DISABLED,WHEN_REQUIRED,ALWAYS_ON
    */
    
    @JsonClass(generateAdapter = false)
    enum class ThreeDSecureSetting(val value: kotlin.String){
    
        /**
         * These three names are the only strings this enum maps to; the field stays null when the
         * JSON leaves it out.
         */
        @Json(name = "DISABLED")
        DISABLED("DISABLED"),
    
        @Json(name = "WHEN_REQUIRED")
        WHEN_REQUIRED("WHEN_REQUIRED"),
    
        @Json(name = "ALWAYS_ON")
        ALWAYS_ON("ALWAYS_ON");
    }
}
