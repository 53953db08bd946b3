/*
 * Holds one blog post read from JSON. Every property is nullable and defaults to null, so an
 * object with any subset of these keys still builds.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPost(
    @Json(name = "title") val title: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "author") val author: BlogAuthor? = null,
    @Json(name = "shortDescription") val shortDescription: String? = null,
    @Json(name = "featuredImage") val featuredImage: Image? = null,
    @Json(name = "publishedDate") val publishedDate: String? = null,
    @Json(name = "lastEditedDate") val lastEditedDate: String? = null,
    @Json(name = "widgets") val widgets: List<Widget>? = null,
    @Json(name = "category") val category: BlogCategory? = null,
    @Json(name = "categories") val categories: List<BlogCategory>? = null,
    @Json(name = "breadcrumbs") val breadcrumbs: List<BlogCategory>? = null,
    @Json(name = "pageSettings") val pageSettings: PageSettings? = null
)
