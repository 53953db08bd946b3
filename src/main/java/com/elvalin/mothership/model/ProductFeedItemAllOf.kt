package com.elvalin.mothership.model

import com.squareup.moshi.Json

/**
 A nested object containing data specific to a product feed item
 */
data class ProductFeedItemAllOf (
    @Json(name = "badge")
    val badge: String? = null,
    @Json(name = "productPreview")
    val productPreview: ProductPreview? = null,
    @Json(name = "posterVideo")
    val posterVideo: Video? = null
)
