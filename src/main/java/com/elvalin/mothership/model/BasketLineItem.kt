package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a product in a basket.
 */
@JsonClass(generateAdapter = true)
data class BasketLineItem(

    @Json(name = "basketLineItemId")
    val basketLineItemId: String? = null,

    @Json(name = "quantity")
    val quantity: Int? = null,

    @Json(name = "subTotal")
    val subTotal: Amount? = null,

    @Json(name = "discount")
    val discount: Amount? = null,

    @Json(name = "total")
    val total: Amount? = null,

    @Json(name = "product")
    val product: Product? = null,

    @Json(name = "selectedBundleItems")
    val selectedBundleItems: List<BundleItem>? = null,

    @Json(name = "promotions")
    val promotions: List<Promotion>? = null,

    @Json(name = "configuration")
    val configuration: BasketLineItemConfiguration? = null
)
