package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class that represents a grouping of categories
 * @param heading category heading
 * @param categories a list of categories
 */

@JsonClass(generateAdapter = true)
data class ProductCategoryGroup(
    @Json(name = "heading")
    val heading: String,
    @Json(name = "categories")
    val categories: List<ProductCategory>)
