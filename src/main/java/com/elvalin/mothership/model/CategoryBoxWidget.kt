/*
 * Holds a category box's title, image and link, each optional and null when the key is absent from
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBoxWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "link") val link: Link? = null,
)
