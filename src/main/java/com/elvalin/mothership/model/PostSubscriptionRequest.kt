/*
 * Holds the optional price identifier and return URL sent as JSON when posting a subscription.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostSubscriptionRequest(
    @Json(name = "subscriptionsPriceId") val subscriptionsPriceId: String? = null,
    @Json(name = "returnUrl") val returnUrl: String? = null
)
