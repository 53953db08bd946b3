/*
 * Pairs an optional ProductContent with an optional ProductDetailsPage; Moshi generates the
 * adapter, and an absent key leaves null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class ProductFeedContent(
    @param:JsonName(name = "productContent") val productContent: ProductContent? = null,
    @param:JsonName(name = "productDetailsPage") val productDetailsPage: ProductDetailsPage? = null,
)
