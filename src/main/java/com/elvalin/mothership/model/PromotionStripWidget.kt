package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A widget that displays a promotion strip
 *
 * @param title The title of the strip
 * @param backgroundColour The colour of the background
 * @param textColour The colour of the text
 * @param image The image to display
 * @param link The link of the strip
 * @param theme The theme
 * @param emarsysSelector The Emarsys selector
 */
@JsonClass(generateAdapter = true)
data class PromotionStripWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "backgroundColour") val backgroundColour: String? = null,
    @Json(name = "textColour") val textColour: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "emarsysSelector") val emarsysSelector: String? = null,
    @Transient override val type: Widget.Type = Widget.Type.PROMOTION_STRIP,
) : Widget
