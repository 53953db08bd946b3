/*
 * Holds one child-link entry read by its Moshi adapter: type is required, while label, href and
 * image may be absent or null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOfLinksChildLinksInner(

    @Json(name = "type")
    val type: String,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "image")
    val image: Image? = null

)
