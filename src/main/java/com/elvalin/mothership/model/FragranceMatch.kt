/*
 * Holds two optional string lists, primary and secondary, read from JSON keys of those names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FragranceMatch(
    @Json(name = "primary")
    val primary: List<String>? = null,
    @Json(name = "secondary")
    val secondary: List<String>? = null,
)
