/*
 * Describes a titled subview holding widgets, and acts as a LayoutItemDestination whose type
 * string and layout kind default to CONTENT_SUBVIEW. Moshi generates its JSON adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ContentSubview (

    @Json(name = "title") val title: String? = null,

    @Json(name = "widgets") val widgets: List<Widget>? = null,

    @Json(name = "type") override val type: String = LayoutItemType.CONTENT_SUBVIEW.value,

    @Json(name = "layoutItemType") override val layoutItemType: LayoutItemType = LayoutItemType.CONTENT_SUBVIEW

): LayoutItemDestination
