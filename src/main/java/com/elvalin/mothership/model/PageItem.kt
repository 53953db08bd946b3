/*
 * Holds a page's url and updatedAt text, both nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageItem(
    @Json(name = "url") val url: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null
)
