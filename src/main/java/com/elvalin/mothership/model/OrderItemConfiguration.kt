/*
 * Holds the options chosen for one order item: its product type plus engraving and
 * gift-certificate text, each under a flat dotted JSON key. Absent keys take the defaults here, so
 * product type becomes UNKNOWN and the rest null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemConfiguration(
        @Json(name = "productType") val productType: Configuration.ProductType? = Configuration.ProductType.UNKNOWN,

        // Engravings
        @Json(name = "engraving.engravedSku") val engravingEngravedSku: String? = null,
        @Json(name = "engraving.message") val engravingMessage: String? = null,

        // Gift Certificates
        @Json(name = "giftCertificate.message") val giftCertificateMessage: String? = null,
        @Json(name = "giftCertificate.recipientEmail") val giftCertificateRecipientEmail: String? = null,
        @Json(name = "giftCertificate.recipientName") val giftCertificateRecipientName: String? = null,
) : Configuration
