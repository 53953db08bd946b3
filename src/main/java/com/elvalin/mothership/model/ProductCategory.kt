/*
 * Heading and code for one category; both strings are required and non-null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    @Json(name = "heading")
    val heading: String,
    @Json(name = "categoryCode")
    val categoryCode: String
)
