/*
 * Maps a subscription order's JSON to a data class. Every property binds to the key of the same
 * name and defaults to null, so any subset of keys decodes. Nested values, such as the delivery
 * interval, line items and samples, addresses, payment methods, amounts, promotions and vouchers,
 * are decoded by whatever adapters Moshi resolves for their types.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generation builds a JsonAdapter for this class at compile
 * time instead of relying on reflection.
 */
@JsonClass(generateAdapter = true)
data class OrderSubscriptionDetails(
    @Json(name = "deliveryInterval")
    val deliveryInterval: Recurent? = null,
    @Json(name = "subscriptionId")
    val subscriptionId: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "number")
    val number: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "internalStatus")
    val internalStatus: String? = null,
    @Json(name = "date")
    val date: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "items")
    val items: List<OrderItem>? = null,
    @Json(name = "samples")
    val samples: List<OrderItem>? = null,
    @Json(name = "billingAddress")
    val billingAddress: Address? = null,
    @Json(name = "deliveryDetails")
    val deliveryDetails: DeliveryDetails? = null,
    @Json(name = "paymentMethods")
    val paymentMethods: List<OrderPaymentMethod>? = null,
    @Json(name = "subTotal")
    val subTotal: Amount? = null,
    @Json(name = "discount")
    val discount: Amount? = null,
    @Json(name = "vat")
    val vat: Amount? = null,
    @Json(name = "taxTotal")
    val taxTotal: Amount? = null,
    @Json(name = "total")
    val total: Amount? = null,
    @Json(name = "promotions")
    val promotions: List<Promotion>? = null,
    @Json(name = "vouchers")
    val vouchers: List<Voucher>? = null,
    @Json(name = "totalQuantity")
    val totalQuantity: Int? = null,
)
