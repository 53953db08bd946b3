/*
 * Carries the link, label, icon, heading and description for one incentive entry; every field
 * defaults to null, so any key may be missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncentiveItem(
    @Json(name = "href") val href: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "description") val description: String? = null,
)
