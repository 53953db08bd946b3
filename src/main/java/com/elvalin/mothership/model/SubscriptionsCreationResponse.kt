/*
 * Response carrying an optional redirect URL.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsCreationResponse(
    @Json(name = "redirectUrl") val redirectUrl: String? = null
)
