/*
 * Holds a basket's id and total quantity, both nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightBasket(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "totalQuantity")
    val totalQuantity: Int? = null,
)
