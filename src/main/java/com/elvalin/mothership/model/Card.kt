/*
 * Describes a payment card read from JSON. Every field is optional and null when absent, and type
 * and funding map fixed uppercase JSON strings to enums.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "method")
    val method: String? = null,
    @Json(name = "type")
    val type: Type? = null,
    @Json(name = "funding")
    val funding: Funding? = null,
    @Json(name = "holderName")
    val holderName: String? = null,
    @Json(name = "lastFourDigits")
    val lastFourDigits: String? = null,
    @Json(name = "expiryMonth")
    val expiryMonth: String? = null,
    @Json(name = "expiryYear")
    val expiryYear: String? = null
) {
    @JsonClass(generateAdapter = false)
    enum class Funding(val value: String) {
        @Json(name = "CREDIT")
        CREDIT("CREDIT"),
        @Json(name = "DEBIT")
        DEBIT("DEBIT"),
        @Json(name = "PREPAID")
        PREPAID("PREPAID"),
        @Json(name = "UNKNOWN")
        UNKNOWN("UNKNOWN")
    }

    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "VISA")
        VISA("VISA"),
        @Json(name = "MASTERCARD")
        MASTERCARD("MASTERCARD"),
        @Json(name = "AMEX")
        AMEX("AMEX"),
        @Json(name = "UNKNOWN")
        UNKNOWN("UNKNOWN")
    }
}
