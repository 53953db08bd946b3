/*
 * Holds a feature's enabled flag and variable list, each null when its JSON key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureDetails(
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "variables") val variables: List<FeatureVariable>? = null
)
