/*
 * Holds one promotion as read from JSON: a code, texts, images, a link, a priority and colour
 * strings for the header, body and footer. Every field is nullable and defaults to null, so any
 * key missing from the JSON leaves that field null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionContent(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "promotionText") val promotionText: String? = null,
    @Json(name = "promotionImage") val promotionImage: Image? = null,
    @Json(name = "priority") val priority: Int? = null,
    @Json(name = "bannerFooter") val bannerFooter: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "headerBackgroundImage") val headerBackgroundImage: Image? = null,
    @Json(name = "headerTextColour") val headerTextColour: String? = null,
    @Json(name = "bodyBackgroundColour") val bodyBackgroundColour: String? = null,
    @Json(name = "bodyTextColour") val bodyTextColour: String? = null,
    @Json(name = "footerTextColour") val footerTextColour: String? = null
)
