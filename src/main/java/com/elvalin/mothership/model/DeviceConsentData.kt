/*
 * Records a device's consent as a required opt-in status plus an optional message and source, both
 * defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceConsentData(
  @Json(name = "optInStatus") val optInStatus: OptInStatus,
  @Json(name = "consentMessage") val consentMessage: String? = null,
  @Json(name = "source") val source: String? = null,
) {
  @JsonClass(generateAdapter = false)
  enum class OptInStatus(
    val value: String,
  ) {
    @Json(name = "SUBSCRIBED") SUBSCRIBED("SUBSCRIBED"),

    @Json(name = "UNSUBSCRIBED") UNSUBSCRIBED("UNSUBSCRIBED"),
  }
}
