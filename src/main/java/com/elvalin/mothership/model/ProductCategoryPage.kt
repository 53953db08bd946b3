/*
 * Holds a category page payload made of three optional lists: category links, hero links and
 * product listings. Each list defaults to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoryPage(
    @Json(name = "categoryLinks") val categoryLinks: List<CategoryLink>? = null,
    @Json(name = "hero") val hero: List<HeroLink>? = null,
    @Json(name = "productListings") val productListings: List<ProductListing>? = null
)
