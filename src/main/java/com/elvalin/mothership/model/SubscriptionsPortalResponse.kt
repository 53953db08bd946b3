/*
 * Moshi-mapped holder for one optional redirectUrl string, null when the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionsPortalResponse(
    @param:Json(name = "redirectUrl") val redirectUrl: String? = null
)
