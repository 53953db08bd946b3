/*
 * Holds a titled, slugged list of product previews with optional category, breadcrumb and
 * filter-root data, each bound to the JSON key of the same name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListing(
    @Json(name = "title") val title: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "category") val category: String? = null,
    @Json(name = "breadcrumbs") val breadcrumbs: CategoryBreadcrumb? = null,
    @Json(name = "filterRoot") val filterRoot: String? = null,
    @Json(name = "products") val products: List<ProductPreview>
)
