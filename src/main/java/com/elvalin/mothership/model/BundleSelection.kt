/*
 * Bundle SKU, quantity and selections; all are required, so Moshi decoding fails if any is absent
 * or null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleSelection(
    @Json(name = "bundleSku") val bundleSku: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "selections") val selections: List<String>,
)
