/*
 * Describes one breadcrumb step: a category code plus an optional parent step, forming a chain
 * toward the root.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBreadcrumb(
    @Json(name = "categoryCode") val categoryCode: String? = null,
    @Json(name = "parent") val parent: CategoryBreadcrumb? = null,
)
