/*
 * A consent record of method, message and status, all nullable, null by default, and read and
 * written through Moshi.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
    @Json(name = "method") val method: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "status") val status: Boolean? = null
)
