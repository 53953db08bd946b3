/*
 * Holds the email and order number of a returns request; both are required and non-null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnsRequest (
    @Json(name = "email") val email: String,
    @Json(name = "orderNumber") val orderNumber: String,
)
