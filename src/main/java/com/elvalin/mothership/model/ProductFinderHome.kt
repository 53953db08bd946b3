/*
 * Holds the content of a product finder home screen, read from JSON by Moshi with each property
 * under its same-named key. Every property is optional, so a missing key leaves that property
 * null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFinderHome(
    @Json(name = "title") val title: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "subTitle") val subTitle: String? = null,
    @Json(name = "homeImage") val homeImage: Image? = null,
    @Json(name = "descriptionTitle") val descriptionTitle: String? = null,
    @Json(name = "descriptionContent") val descriptionContent: String? = null,
    @Json(name = "descriptionHashTag") val descriptionHashTag: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "pageSettings") val pageSettings: PageSettings? = null
)
