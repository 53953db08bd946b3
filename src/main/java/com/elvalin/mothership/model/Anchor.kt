/*
 * Declares anchors as carrying a type string, with IMAGE_LINK and LINK as the known types, each
 * enum value equal to its JSON name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface Anchor {
    val type: String

    @JsonClass(generateAdapter = false)
    enum class AnchorType(val value: String) {
        @Json(name = "IMAGE_LINK")
        IMAGE_LINK(value = "IMAGE_LINK"),

        @Json(name = "LINK")
        LINK(value = "LINK"),
    }
}
