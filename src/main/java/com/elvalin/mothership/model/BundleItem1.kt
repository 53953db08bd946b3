/*
 * Bundle title and sibling products; without @JsonClass, Moshi generates no adapter for it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class BundleItem1(
    @Json(name = "title") val title: String? = null,
    @Json(name = "siblings") val siblings: List<SiblingProduct>? = null,
)
