/*
 * Holds a product finder's content as parsed from JSON by Moshi: its text, two images, its ordered
 * steps, settings for the home and step pages, and a link. Every property is nullable and defaults
 * to null, so a key missing from the JSON leaves that property null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use a generated adapter class for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class ProductFinder(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "slug")
    val slug: String? = null,

    @Json(name = "subTitle")
    val subTitle: String? = null,

    @Json(name = "homeImage")
    val homeImage: Image? = null,

    @Json(name = "resultPageImage")
    val resultPageImage: Image? = null,

    @Json(name = "descriptionTitle")
    val descriptionTitle: String? = null,

    @Json(name = "descriptionContent")
    val descriptionContent: String? = null,

    @Json(name = "descriptionHashTag")
    val descriptionHashTag: String? = null,

    @Json(name = "steps")
    val steps: List<ProductFinderStep>? = null,

    @Json(name = "homePageSettings")
    val homePageSettings: PageSettings? = null,

    @Json(name = "stepPageSettings")
    val stepPageSettings: PageSettings? = null,

    @Json(name = "link")
    val link: Link? = null
)
