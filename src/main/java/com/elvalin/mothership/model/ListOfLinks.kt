/*
 * Holds an optional thumbnail image, widget group, top-level link string and list of child
 * anchors. Each is bound by @Json to the JSON key of the same name and is null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListOfLinks(
    @Json(name = "thumbnail") val thumbnail: Image? = null,
    @Json(name = "widgetGroup") val widgetGroup: WidgetGroup? = null,
    @Json(name = "topLevelLink") val topLevelLink: String? = null,
    @Json(name = "childLinks") val childLinks: List<Anchor>? = null,
)
