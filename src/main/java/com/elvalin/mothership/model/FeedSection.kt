/*
 * A feed group made of a nullable list of feed items plus a non-null type string, with Type
 * listing its known values.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

interface FeedSection {
    enum class Type(val value: String) {
        DATE("date"),
        TITLE("title"),

        UNKNOWN("unknown")
    }

    @Json(name = "items")
    val items: List<FeedItem>?
    @Json(name = "type")
    val type: String
}
