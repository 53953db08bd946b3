/*
 * Models a cart message decoded from JSON; unlike the carousel item, every field besides action
 * may be null, including the show details block.
 */
package com.elvalin.magic.web.lisa.domain

import com.squareup.moshi.Json

data class Cart(
    @Json(name = "action")
    val action: String,
    @Json(name = "message")
    val message: String?,
    @Json(name = "numberOfItem")
    val numberOfItem: Int?,
    @Json(name = "success")
    val success: Boolean?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "additional")
    val additional: Additional?
) : LisaMessage {

    /**
     * Matches the "cart" label that LisaMessage uses to choose this class.
     */
    @Json(name = "target")
    override val target: String
        get() = "cart"

    enum class Action(val value: String) {
        ADD_TO_BAG("add-to-cart"),
        UPDATE("update"),
        VIEW("view");

        companion object {
            /**
             * Returns null for any unlisted value, so "remove" gives null while "add-to-cart"
             * gives ADD_TO_BAG.
             */
            fun find(value: String) = values().find { it.value == value }
        }
    }

    data class Additional(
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
