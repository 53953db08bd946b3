/*
 * Lists the layout item kinds as an enum whose JSON names and value strings are identical, so
 * Moshi and find map the same text to each constant.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Values: BLOG_POST,CONTENT,CONTENT_SUBVIEW,CONTENT_LIBRARY_VIDEO,HELP_PAGE,LINK,PRODUCT_PREVIEW,PLP
 */
@JsonClass(generateAdapter = false)
enum class LayoutItemType(val value: String) {
    @Json(name = "BLOG_POST")
    BLOG_POST("BLOG_POST"),
    @Json(name = "CONTENT")
    CONTENT("CONTENT"),
    @Json(name = "CONTENT_SUBVIEW")
    CONTENT_SUBVIEW("CONTENT_SUBVIEW"),
    @Json(name = "CONTENT_LIBRARY_VIDEO")
    CONTENT_LIBRARY_VIDEO("CONTENT_LIBRARY_VIDEO"),
    @Json(name = "HELP_PAGE")
    HELP_PAGE("HELP_PAGE"),
    @Json(name = "LINK")
    LINK("LINK"),
    @Json(name = "PRODUCT_PREVIEW")
    PRODUCT_PREVIEW("PRODUCT_PREVIEW"),
    @Json(name = "PLP")
    PLP("PLP");

    companion object {
        // Matches the upper-cased input against the values; unknown types fall back to LINK.
        fun find (type: String): LayoutItemType {
            // Locale.ENGLISH keeps upper-casing independent of the device locale; e.g. "plp"
            // becomes "PLP" and matches PLP, while "video" matches nothing and gives LINK.
            return LayoutItemType.values()
                .find { it.value == type.uppercase(Locale.ENGLISH) }
                ?: LayoutItemType.LINK
        }
    }
}
