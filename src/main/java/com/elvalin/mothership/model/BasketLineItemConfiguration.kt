/*
 * Holds the options chosen for one basket line item, read from and written to dotted JSON keys
 * such as "engraving.message"; every property has a default, so any key may be absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated adapter for this class, which gives absent keys these defaults.
 */
@JsonClass(generateAdapter = true)
data class BasketLineItemConfiguration(
    @Json(name = "productType") val productType: Configuration.ProductType = Configuration.ProductType.UNKNOWN,
    @Json(name = "engraving.engravedSku") val engravingEngravedSku: String? = null,
    @Json(name = "engraving.message") val engravingMessage: String? = null,
    @Json(name = "giftCertificate.message") val giftCertificateMessage: String? = null,
    @Json(name = "giftCertificate.recipientEmail") val giftCertificateRecipientEmail: String? = null,
    @Json(name = "giftCertificate.recipientName") val giftCertificateRecipientName: String? = null,
)
