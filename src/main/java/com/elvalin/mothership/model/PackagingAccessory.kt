/*
 * Describes one packaging accessory as it appears in JSON: titles, an image, a category code, a
 * priority, a display type and an optional dropdown title.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except dropdownTitle is required when decoding; dropdownTitle falls back to null
 * when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class PackagingAccessory(
    @param:Json(name = "pillTitle") val pillTitle: String,
    @param:Json(name = "accessoryTitle") val accessoryTitle: String,
    @param:Json(name = "accessoryImage") val accessoryImage: Picture,
    @param:Json(name = "categoryCode") val categoryCode: String,
    @param:Json(name = "priority") val priority: Int,
    @param:Json(name = "confirmationDisplayType") val confirmationDisplayType: String,
    @param:Json(name = "dropdownTitle") val dropdownTitle: String? = null
)
