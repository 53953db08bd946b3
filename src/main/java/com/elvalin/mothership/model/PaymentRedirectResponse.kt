/*
 * Carries the approval URL from a payment redirect response, or null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRedirectResponse(
    @Json(name = "approvalUrl")
    val approvalUrl: String? = null
)
