/*
 * Holds a blog page's content, categories, tags, latest posts and pagination, each nullable and
 * defaulting to null when its JSON key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogContentPage(
    @Json(name = "content")
    val content: ContentPage? = null,
    @Json(name = "categories")
    val categories: List<BlogCategoryPage>? = null,
    @Json(name = "tags")
    val tags: List<BlogTag>? = null,
    @Json(name = "latestPosts")
    val latestPosts: List<BlogPost>? = null,
    @Json(name = "pagination")
    val pagination: BlogPaginationResponse? = null,
)
