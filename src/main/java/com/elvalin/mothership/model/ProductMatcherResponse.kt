/*
 * Holds the top-level reply: an optional list of product matcher previews, null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductMatcherResponse(
    @Json(name = "productMatchers") val productMatchers: List<ProductMatcherPreview>? = null,
)
