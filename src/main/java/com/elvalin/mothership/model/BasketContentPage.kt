/*
 * Holds an optional content page and an optional bestsellers slug, both defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketContentPage(
    @Json(name = "content")
    val content: ContentPage? = null,

    @Json(name = "bestsellersSlug")
    val bestsellersSlug: String? = null,
)
