/*
 * Pairs an optional desktop Image with an optional mobile Image.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VaultExperience (
    @Json(name = "desktop") val desktop: Image? = null,
    @Json(name = "mobile") val mobile: Image? = null
)
