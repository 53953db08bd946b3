/*
 * Holds one blog category page as decoded from JSON: its identity, description, hero image, page
 * settings, posts with pagination, nested child categories and breadcrumbs. Every field is
 * optional.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a key missing from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class BlogCategoryPage(
    @param:Json(name = "id")
    val id: String? = null,

    @param:Json(name = "name")
    val name: String? = null,

    @param:Json(name = "slug")
    val slug: String? = null,

    @param:Json(name = "categoryDescription")
    val categoryDescription: String? = null,

    @param:Json(name = "heroImage")
    val heroImage: Image? = null,

    @param:Json(name = "pageSettings")
    val pageSettings: PageSettings? = null,

    @param:Json(name = "posts")
    val posts: List<BlogPost>? = null,

    @param:Json(name = "pagination")
    val pagination: BlogPaginationResponse? = null,

    @param:Json(name = "childCategories")
    val childCategories: List<BlogCategoryPage>? = null,

    @param:Json(name = "breadcrumbs")
    val breadcrumbs: List<BlogCategory>? = null,
)
