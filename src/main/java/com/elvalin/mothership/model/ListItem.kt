/*
 * Holds an optional description text and an optional icon Image, read from the JSON keys of the
 * same names. Both are null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListItem(
    @Json(name = "description") val description: String? = null,
    @Json(name = "icon") val icon: Image? = null,
)
