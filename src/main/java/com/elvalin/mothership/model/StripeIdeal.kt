/*
 * Holds iDEAL bank details read by Moshi: bank, bic and last4 are required, and
 * statementDescriptor defaults to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeIdeal(
    @Json(name = "bank")
    val bank: String,

    @Json(name = "bic")
    val bic: String,

    @Json(name = "last4")
    val last4: String,

    @Json(name = "statementDescriptor")
    val statementDescriptor: String? = null
)
