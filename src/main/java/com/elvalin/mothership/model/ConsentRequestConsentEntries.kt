/*
 * Groups per-channel consent data under fixed JSON keys for push, analytics, email and SMS; every
 * entry is nullable, and two properties keep the JSON key as their name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequestConsentEntries(
    @Json(name = "PUSH_NOTIFICATIONS")
    val PUSH_NOTIFICATIONS: DeviceConsentData? = null,

    @Json(name = "ANALYTICS_TRACKING")
    val ANALYTICS_TRACKING: DeviceConsentData? = null,

    @Json(name = "EMAIL")
    val email: DeviceConsentData? = null,

    @Json(name = "SMS")
    val sms: DeviceConsentData? = null,
)
