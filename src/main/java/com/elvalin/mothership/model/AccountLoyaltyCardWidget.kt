/*
 * Carries the display data for a loyalty card widget: optional fields defaulting to null, each
 * mapped by @Json to its own JSON key. @Transient keeps type out of JSON, so instances built from
 * JSON get ACCOUNT_LOYALTY_CARD.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class AccountLoyaltyCardWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "promoCode") val promoCode: String? = null,
    @Json(name = "threshold") val threshold: String? = null,
    @Json(name = "link") val link: Link? = null,
    @Transient override val type: Widget.Type = Widget.Type.ACCOUNT_LOYALTY_CARD,
) : Widget
