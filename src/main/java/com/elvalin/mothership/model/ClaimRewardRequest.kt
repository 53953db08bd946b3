/*
 * Request body naming an mmaId and a basketId, both nullable strings defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimRewardRequest(
    @Json(name = "mmaId") val mmaId: String? = null,
    @Json(name = "basketId") val basketId: String? = null
)
