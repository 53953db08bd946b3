/*
 * Describes one tool entry read from JSON: a label, an Image icon, a type and an href, all
 * optional and null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tool(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "icon")
    val icon: Image? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "href")
    val href: String? = null
)
