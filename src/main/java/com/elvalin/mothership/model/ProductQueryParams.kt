/*
 * Holds a required title and subtitle, both non-null strings in JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductQueryParams(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String
)
