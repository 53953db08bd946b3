/*
 * Holds Bancontact payment details bound to JSON by Moshi; bankCode, bic and last4 are required
 * strings, and the other three default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeBancontact(
    @Json(name = "bankCode") val bankCode: String,
    @Json(name = "bic") val bic: String,
    @Json(name = "last4") val last4: String,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "statementDescriptor") val statementDescriptor: String? = null,
    @Json(name = "preferredLanguage") val preferredLanguage: String? = null,
)
