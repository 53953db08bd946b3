/*
 * Holds an age declaration's required label and an optional boolean value, which is null when
 * absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceBookingDetailsAgeDeclaration(

    @Json(name = "label") val label: String,

    @Json(name = "value") val value: Boolean? = null
)
