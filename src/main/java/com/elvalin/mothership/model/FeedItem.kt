/*
 * Declares the shape every feed entry exposes: nullable date, id and type, read from the JSON keys
 * of the same names.
 */
package com.elvalin.mothership.model

import java.time.OffsetDateTime
import com.squareup.moshi.Json

interface FeedItem {
    /**
     * Each constant carries its wire string in value, but the type property stays a plain String,
     * so nothing here converts it to a constant.
     */
    enum class Type(val value: String) {
        MASTERCLASS("masterclass"),
        PRODUCT("product"),
        PRODUCT_LAUNCH("product_launch"),
        CONTENT("content"),
        AFFIRMATION("affirmation"),
        PAST_MASTERCLASS("past_masterclass"),
        STORE_EVENT("store_event"),
        VIDEO("video"),
        PRODUCT_LISTING("product_listing"),
        UNKNOWN("UNKNOWN"),
    }

    @Json(name = "date")
    val date: OffsetDateTime?
    @Json(name = "id")
    val id: String?
    @Json(name = "type")
    val type: String?
}
