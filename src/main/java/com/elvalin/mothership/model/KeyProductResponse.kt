/*
 * Maps each key string to a nullable list of ProductPreview.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class KeyProductResponse(
    @Json(name = "keyProducts") val keyProducts: Map<String, List<ProductPreview>>? = null
)
