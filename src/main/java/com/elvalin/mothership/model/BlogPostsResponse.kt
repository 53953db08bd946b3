/*
 * Decodes one page of blog posts with its pagination; either property stays null when the JSON
 * omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPostsResponse(
    @Json(name = "items") val items: List<BlogPost>? = null,
    @Json(name = "pagination") val pagination: BlogPaginationResponse? = null,
)
