/*
 * Holds an optional MarketingSubscriptionRequestData for each of the EMAIL, SMS and MAIL channels,
 * and each omitted channel stays null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingSubscriptionRequestSubscriptions(
    @Json(name = "EMAIL") val EMAIL: MarketingSubscriptionRequestData? = null,
    @Json(name = "SMS") val SMS: MarketingSubscriptionRequestData? = null,
    @Json(name = "MAIL") val MAIL: MarketingSubscriptionRequestData? = null
)
