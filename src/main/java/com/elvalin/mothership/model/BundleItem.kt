/*
 * Decoded bundle title and its sibling products, both null when the JSON omits them.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleItem(
    @Json(name = "title") val title: String? = null,
    @Json(name = "siblings") val siblings: List<SiblingProduct>? = null,
)
