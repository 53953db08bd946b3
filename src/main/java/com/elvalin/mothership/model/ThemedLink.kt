/*
 * Holds a nullable link, thumbnail image and text colour string, each null when absent from the
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemedLink(
    @Json(name = "link")
    val link: Link? = null,
    @Json(name = "thumbnail")
    val thumbnail: Image? = null,
    @Json(name = "textColour")
    val textColour: String? = null,
)
