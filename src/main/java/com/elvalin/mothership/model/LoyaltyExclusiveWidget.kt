/*
 * Holds a loyalty-exclusive widget's content; type is @Transient, so it never appears in JSON and
 * keeps its LOYALTY_EXCLUSIVE default unless code passes another value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyExclusiveWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "actionCopy") val actionCopy: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "link") val link: Link? = null,
    @Transient override val type: Widget.Type = Widget.Type.LOYALTY_EXCLUSIVE
) : Widget
