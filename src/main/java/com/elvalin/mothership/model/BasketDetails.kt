/*
 * Holds a basket snapshot that Moshi reads from or writes to JSON: totals as Amount values, lists
 * of promotions, vouchers, gift cards and line items, the delivery choice, addresses and flags.
 * Every property is nullable and defaults to null, so a JSON object missing any key still decodes,
 * and callers must handle null for each field.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class BasketDetails (
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "email")
    val email: String? = null,

    @JsonName(name = "totalQuantity")
    val totalQuantity: Int? = null,

    @JsonName(name = "subtotal")
    val subtotal: Amount? = null,

    @JsonName(name = "discount")
    val discount: Amount? = null,

    @JsonName(name = "taxTotal")
    val taxTotal: Amount? = null,

    @JsonName(name = "total")
    val total: Amount? = null,

    @JsonName(name = "basketPromotions")
    val basketPromotions: List<Promotion>? = null,

    @JsonName(name = "shippingPromotions")
    val shippingPromotions: List<Promotion>? = null,

    @JsonName(name = "vouchers")
    val vouchers: List<Voucher>? = null,

    @JsonName(name = "giftCards")
    val giftCards: List<Giftcard>? = null,

    @JsonName(name = "items")
    val items: List<BasketLineItem>? = null,

    @JsonName(name = "samples")
    val samples: List<BasketLineItem>? = null,

    @JsonName(name = "deliveryOption")
    val deliveryOption: ShippingMethod? = null,

    @JsonName(name = "deliveryType")
    val deliveryType: String? = null,

    @JsonName(name = "deliveryCost")
    val deliveryCost: Amount? = null,

    @JsonName(name = "shippingAddress")
    val shippingAddress: Address? = null,

    @JsonName(name = "billingAddress")
    val billingAddress: Address? = null,

    @JsonName(name = "giftMessage")
    val giftMessage: GiftMessage? = null,

    @JsonName(name = "isShippable")
    val isShippable: Boolean? = null,

    @JsonName(name = "useStoreCredit")
    val useStoreCredit: Boolean? = null,

    @JsonName(name = "paymentToken")
    val paymentToken: String? = null,

    @JsonName(name = "alerts")
    val alerts: List<BasketAlert>? = null,

    @JsonName(name = "freeGiftWrapIncluded")
    val freeGiftWrapIncluded: Boolean? = null,
)
