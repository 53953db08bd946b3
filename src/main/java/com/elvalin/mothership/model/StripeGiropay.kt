/*
 * Holds Giropay bank details read by Moshi: bankCode and bic are required, while bankName and
 * statementDescriptor default to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeGiropay(
    @Json(name = "bankCode")
    val bankCode: String,

    @Json(name = "bic")
    val bic: String,

    @Json(name = "bankName")
    val bankName: String? = null,

    @Json(name = "statementDescriptor")
    val statementDescriptor: String? = null
)
