/*
 * Holds a subscription message with its opt-in flag and opt-in method, all three required when
 * parsed.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingSubscriptionRequestData (
    @Json(name = "subscriptionMessage")
    val subscriptionMessage: String,
    @Json(name = "optIn")
    val optIn: Boolean,
    @Json(name = "optInMethod")
    val optInMethod: String
)
