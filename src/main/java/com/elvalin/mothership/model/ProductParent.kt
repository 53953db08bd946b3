/*
 * Models a product parent whose six JSON properties are all optional and default to null, while
 * the nested enum lists the card types that productCardType may hold.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductParent(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "images")
    val images: List<Image>? = null,
    @Json(name = "productParentName")
    val productParentName: String? = null,
    @Json(name = "productCardType")
    val productCardType: ProductCardType? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "badge")
    val badge: String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class ProductCardType(
        val value: String,
    ) {
        @Json(name = "STANDARD")
        STANDARD("STANDARD"),

        @Json(name = "SHADE_SWATCH_GROUP")
        SHADE_SWATCH_GROUP("SHADE_SWATCH_GROUP"),

        @Json(name = "MULTI_SIZE_GROUP")
        MULTI_SIZE_GROUP("MULTI_SIZE_GROUP"),

        @Json(name = "UNKNOWN")
        UNKNOWN("UNKNOWN"),
    }
}
