/*
 * Carries an optional ticketId, which is null when not supplied.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProApplication200Response(
        @Json(name = "ticketId")
        val ticketId: Int? = null
)
