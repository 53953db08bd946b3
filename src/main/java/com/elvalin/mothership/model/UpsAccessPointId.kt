/*
 * Wraps the single required access point identifier string.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsAccessPointId(
    @Json(name = "accessPointId")
    val accessPointId: String
)
