/*
 * Carries the same three optional JSON fields as ContentPage1: title, breadcrumbs and page
 * settings, each defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ContentPage1AllOf (

    @Json(name = "title") val title: String? = null,

    @Json(name = "breadcrumbs") val breadcrumbs: List<Link>? = null,

    @Json(name = "pageSettings") val pageSettings: PageSettings? = null

)
