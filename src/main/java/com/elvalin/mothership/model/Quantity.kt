/*
 * JSON model for a required integer count under the key "quantity".
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quantity(
    @Json(name = "quantity")
    val quantity: Int,
)
