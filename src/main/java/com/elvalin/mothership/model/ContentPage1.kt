/*
 * Holds a page title, breadcrumb links and page settings, each optional and null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ContentPage1 (

    @Json(name = "title") val title: String? = null,

    @Json(name = "breadcrumbs") val breadcrumbs: List<Link>? = null,

    @Json(name = "pageSettings") val pageSettings: PageSettings? = null

)
