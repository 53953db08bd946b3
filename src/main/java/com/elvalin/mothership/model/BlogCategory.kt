/*
 * Plain data holder for a blog category: id, name, slug and child category strings, all null when
 * not given.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCategory(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "childCategories") val childCategories: List<String>? = null
)
