/*
 * Request body carrying an optional return URL.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsPortalRequest(
    @Json(name = "returnUrl") val returnUrl: String? = null
)
