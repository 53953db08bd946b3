/*
 * Holds the optional list of appointment strings read from a JSON object.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualServiceAppointments(
  @Json(name = "appointments")
  val appointments: List<String>? = null,
)
