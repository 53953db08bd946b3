/*
 * Holds an optional list of Link items, which is null when the key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Row (
    @Json(name = "items") val items: List<Link>? = null,
)
