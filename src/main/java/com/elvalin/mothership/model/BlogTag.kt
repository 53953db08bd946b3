/*
 * Decoded blog tag with two optional names; each is null if absent from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogTag(
    @Json(name = "name") val name: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
)
