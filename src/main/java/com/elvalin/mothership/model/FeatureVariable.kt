/*
 * A named variable whose value may be any JSON type, or null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureVariable(
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: Any? = null
)
