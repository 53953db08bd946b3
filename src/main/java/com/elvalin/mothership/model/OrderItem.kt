/*
 * Declares one order line for JSON mapping. Every property is nullable and defaults to null, so
 * absent keys leave it null, and @JsonClass requests an adapter for it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItem(
    @Json(name = "product") val product: Product? = null,
    @Json(name = "quantityOrdered") val quantityOrdered: Int? = null,
    @Json(name = "listUnitPrice") val listUnitPrice: Amount? = null,
    @Json(name = "subTotal") val subTotal: Amount? = null,
    @Json(name = "priceExcludingTax") val priceExcludingTax: Amount? = null,
    @Json(name = "configuration") val configuration: OrderItemConfiguration? = null
)
