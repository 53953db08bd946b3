/*
 * Describes a marketing subscription request with a required email and source, plus optional
 * subscriptions that default to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingSubscriptionRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "source")
    val source: Source,
    @Json(name = "subscriptions")
    val subscriptions: MarketingSubscriptionRequestSubscriptions? = null
) {

    /**
     * Each constant's JSON name matches its value string. Moshi's built-in enum adapter is used,
     * so an unlisted string fails to parse.
     */
    @JsonClass(generateAdapter = false)
    enum class Source(val value: String){
        @Json(name = "FOOTER") FOOTER("FOOTER"),
        @Json(name = "CHECKOUT") CHECKOUT("CHECKOUT"),
        @Json(name = "ACCOUNT") ACCOUNT("ACCOUNT"),
        @Json(name = "T5") T5("T5"),
        @Json(name = "SIGN_UP") SIGN_UP("SIGN_UP"),
        @Json(name = "MAKEUP_AI") MAKEUP_AI("MAKEUP_AI"),
        @Json(name = "POPUP") POPUP("POPUP"),
    }
}
