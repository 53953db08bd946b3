package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds a promotion's code, name and description, each optional and null when absent from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class Promotion(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null
)
