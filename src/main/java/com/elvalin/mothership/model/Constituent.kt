package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an empty object {} decodes to Constituent(null).
 */
@JsonClass(generateAdapter = true)
data class Constituent(
    @Json(name = "productCode")
    val productCode: String? = null
)
