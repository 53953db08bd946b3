/*
 * Describes a picture read from JSON: an optional main Image plus name, title and alt text, all
 * defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Picture(
    @Json(name = "mainImage")
    val mainImage: Image? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "titleText")
    val titleText: String? = null,
    @Json(name = "altText")
    val altText: String? = null,
)
