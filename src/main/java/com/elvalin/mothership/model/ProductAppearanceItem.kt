/*
 * Optional display data for a product appearance; every property is nullable and defaults to null,
 * so any key may be absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAppearanceItem(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "swatchImage")
    val swatchImage: Image? = null,
    @Json(name = "holitionProductId")
    val holitionProductId: String? = null,
    @Json(name = "merchandiseAs")
    val merchandiseAs: String? = null,
)
