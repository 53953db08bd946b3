/*
 * Describes a packaging category as it appears in JSON: code, name, image, description, badge,
 * priority and texts for a call to action, a modal and accessories.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property is nullable and defaults to null, so an empty JSON object decodes without error
 * and no key is required.
 */
@JsonClass(generateAdapter = true)
data class PackagingCategory(
    @param:Json(name = "categoryCode") val categoryCode: String? = null,
    @param:Json(name = "categoryName") val categoryName: String? = null,
    @param:Json(name = "image") val image: Picture? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "badge") val badge: String? = null,
    @param:Json(name = "priority") val priority: Int? = null,
    @param:Json(name = "ctaText") val ctaText: String? = null,
    @param:Json(name = "modalTitle") val modalTitle: String? = null,
    @param:Json(name = "accessoriesTitle") val accessoriesTitle: String? = null
)
