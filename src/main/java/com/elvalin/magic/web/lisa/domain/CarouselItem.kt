/*
 * Models a carousel-item message decoded from JSON, with each property read from the key of the
 * same name; the raw action string can be matched to a known action through the enum lookup.
 */
package com.elvalin.magic.web.lisa.domain

import com.squareup.moshi.Json

const val ITEM_DATA_PRODUCT = "product"
const val ITEM_DATA_BANNER = "banner"

data class CarouselItem(
    @Json(name = "action")
    val action: String,
    @Json(name = "sender")
    val sender: String,
    @Json(name = "recipient")
    val recipient: String?,
    @Json(name = "additional")
    val additional: Additional,
    @Json(name = "first")
    val first: Boolean,
) : LisaMessage {

    /**
     * Returns the same label that LisaMessage registers for this subtype when it picks the class
     * to decode into.
     */
    @Json(name = "target")
    override val target: String
        get() = "carousel.item"

    enum class Action(val value: String) {
        ADD_TO_WISHLIST("like.grant"),
        REMOVE_FROM_WISHLIST("like.revoke"),
        IMPRESSION("impression"),
        CTA("cta"),
        CLOSE("close"),
        CLICK("click");

        companion object {
            /**
             * Linear search by wire value: "like.grant" gives ADD_TO_WISHLIST, while an unlisted
             * string such as "share" gives null rather than throwing.
             */
            fun find(value: String) = Action.values().find { it.value == value }
        }
    }

    data class Additional(
        @Json(name = "action")
        val action: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "playing")
        val playing: Boolean?,
        @Json(name = "showDate")
        val showDate: String?,
        @Json(name = "showId")
        val showId: String?,
        @Json(name = "showState")
        val showState: String?,
        @Json(name = "showTitle")
        val showTitle: String?
    )
}
