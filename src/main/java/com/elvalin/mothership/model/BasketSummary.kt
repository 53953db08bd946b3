/*
 * Describes a basket's totals, delivery choice and line items under the JSON keys shown. Only
 * totalQuantity and total are required, and every other property is null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketSummary(
    @Json(name = "totalQuantity")
    val totalQuantity: Int,
    @Json(name = "total")
    val total: Amount,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "subtotal")
    val subtotal: Amount? = null,
    @Json(name = "discount")
    val discount: Amount? = null,
    @Json(name = "taxTotal")
    val taxTotal: Amount? = null,
    @Json(name = "deliveryOption")
    val deliveryOption: ShippingMethod? = null,
    @Json(name = "deliveryType")
    val deliveryType: String? = null,
    @Json(name = "deliveryCost")
    val deliveryCost: Amount? = null,
    @Json(name = "isShippable")
    val isShippable: Boolean? = null,
    @Json(name = "items")
    val items: List<BasketLineItem>? = null,
)
