/*
 * Header data with optional promotion links and theme, both null unless set.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderModel(
    @Json(name = "promotionLinks") val promotionLinks: List<Link>? = null,
    @Json(name = "theme") val theme: Theme? = null
)
