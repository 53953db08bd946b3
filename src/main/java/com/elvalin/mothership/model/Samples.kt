/*
 * Groups an optional banner, a list of product categories and a list of category groups; each one
 * stays null when its key is missing from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Samples (
    @Json(name = "banner") val banner: SimpleBanner? = null,
    @Json(name = "productCategories") val productCategories: List<ProductCategory>? = null,
    @Json(name = "productCategoryGroups") val productCategoryGroups: List<ProductCategoryGroup>? = null,
)
