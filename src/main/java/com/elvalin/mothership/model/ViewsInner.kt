package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param href URL of the view
 * @param label Label of the view
 */

@JsonClass(generateAdapter = true)
data class ViewsInner (

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "label")
    val label: String? = null
) {

}
