package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Gives each inline widget a type. Each Type constant uses the same string for its JSON name and
 * its value.
 */
interface InlineWidget {

    @Json(name = "type")
    val type: Type

    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "IMAGE_BLOCK") IMAGE_BLOCK("IMAGE_BLOCK"),
        @Json(name = "VIDEO") VIDEO("VIDEO");
    }
}
