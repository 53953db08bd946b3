/*
 * Pairs an optional section identifier with an optional Theme, both null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemedSection(
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "theme")
    val theme: Theme? = null,
)
