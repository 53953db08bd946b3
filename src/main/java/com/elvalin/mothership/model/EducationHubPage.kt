/*
 * Holds one education hub page as read from JSON. Every property is nullable and defaults to null,
 * so any key may be missing or null, and each JSON key matches its property name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three lists allow null elements as well as a null list, so readers must handle both.
 */
@JsonClass(generateAdapter = true)
data class EducationHubPage(
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "preTitle") val preTitle: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "subBody") val subBody: String? = null,
    @Json(name = "academies") val academies: List<EducationHubMMA?>? = null,
    @Json(name = "magicMakeupAcademies") val magicMakeupAcademies: List<EducationHubMMA?>? = null,
    @Json(name = "cardWidgets") val cardWidgets: List<EducationHubCardWidget?>? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "pageSettings") val pageSettings: PageSettings? = null,
)
