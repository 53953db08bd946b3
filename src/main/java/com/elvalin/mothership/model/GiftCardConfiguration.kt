/*
 * Moshi-mapped settings for a gift card product, whose three gift-certificate fields come from
 * flat JSON keys that contain a dot.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent productType becomes GIFT_CARD, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class GiftCardConfiguration(
    @Json(name = "productType") val productType: Configuration.ProductType? = Configuration.ProductType.GIFT_CARD,
    @Json(name = "giftCertificate.message") val giftCertificateMessage: String? = null,
    @Json(name = "giftCertificate.recipientEmail") val giftCertificateRecipientEmail: String? = null,
    @Json(name = "giftCertificate.recipientName") val giftCertificateRecipientName: String? = null,
) : Configuration
