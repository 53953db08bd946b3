/*
 * Pairs an optional icon image with optional text; each defaults to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureBlockItem(
        @Json(name = "icon") val icon: Image? = null,
        @Json(name = "text") val text: String? = null
)
