/*
 * Holds a required label and an optional Boolean value that defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceBookingDetailsFollowUp(
    @Json(name = "label")
    val label: String,

    @Json(name = "value")
    val value: Boolean? = null
)
