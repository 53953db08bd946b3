/*
 * Voucher payload with an optional id, code and promotion, each null when absent from the JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Voucher(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "promotion")
    val promotion: Promotion? = null
)
