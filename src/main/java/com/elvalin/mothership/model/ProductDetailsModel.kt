/*
 * Holds the parsed product-details JSON as six optional sections, each mapped to its own JSON key
 * and defaulting to null, so a missing key and an explicit null give the same result.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsModel(
    @Json(name = "breadcrumbs")
    val breadcrumbs: List<Link>? = null,

    @Json(name = "product")
    val product: Product? = null,

    @Json(name = "featureBlock")
    val featureBlock: List<FeatureBlockItem>? = null,

    @Json(name = "widgets")
    val widgets: List<Widget>? = null,

    @Json(name = "siblings")
    val siblings: List<SiblingProduct>? = null,

    @Json(name = "pageSettings")
    val pageSettings: PageSettings? = null
)
