/*
 * Holds one product finder category parsed from JSON: its title, category value, background color
 * string, image, description and product list, each of which defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFinderCategory(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "products")
    val products: List<ProductDetailsModel>? = null
)
