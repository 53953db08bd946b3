/*
 * A link preview with optional label, content, title, href and image; every property defaults to
 * null, so any subset of JSON keys deserializes.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandedLink(
    @Json(name = "label")
    val label: String? = null,

    @Json(name = "content")
    val content: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "image")
    val image: Image? = null,
)
