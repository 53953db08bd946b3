/*
 * Pairs an optional quantity with an optional price; both default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricePerQuantity(
        @Json(name = "quantity")
        val quantity: Fill? = null,
        @Json(name = "price")
        val price: Amount? = null
)
