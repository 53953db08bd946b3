/*
 * Moshi-serialisable widget model whose six JSON fields are all optional and default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type is left out of JSON, so instances built by the adapter keep the loyalty seasonal banner
 * default.
 */
@JsonClass(generateAdapter = true)
data class LoyaltySeasonalBannerWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Json(name = "bannerThemeColour") val bannerThemeColour: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Transient override val type: Widget.Type = Widget.Type.LOYALTY_SEASONAL_BANNER
) : Widget
