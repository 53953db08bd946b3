/*
 * Optional image query settings: output extension, width and height, each null when absent from
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageQueryParams(
    @param:Json(name = "extension")
    val extension: Extension? = null,
    @param:Json(name = "width")
    val width: Int? = null,
    @param:Json(name = "height")
    val height: Int? = null
) {
    /**
     * Each constant's JSON name equals its value string, and Moshi's built-in enum handling reads
     * those names.
     */
    @JsonClass(generateAdapter = false)
    enum class Extension(val value: String) {
        @Json(name = "jpg")
        JPG("jpg"),

        @Json(name = "png")
        PNG("png"),

        @Json(name = "png8")
        PNG8("png8"),

        @Json(name = "webp")
        WEBP("webp"),

        @Json(name = "default")
        DEFAULT("default"),
    }
}
