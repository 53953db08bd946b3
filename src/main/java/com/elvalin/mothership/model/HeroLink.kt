/*
 * A hero link pairs a required image with an optional href.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroLink(
    @Json(name = "image") val image: Image,
    @Json(name = "href") val href: String? = null,
)
