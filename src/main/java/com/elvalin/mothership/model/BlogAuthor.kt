/*
 * Plain data holder for a blog author, with a name, role and description that are each null when
 * not given.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogAuthor(
    @Json(name = "name") val name: String? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "description") val description: String? = null
)
