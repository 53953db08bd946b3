/*
 * Request body with optional current and new password strings, each null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "currentPassword") val currentPassword: String? = null,
    @Json(name = "newPassword") val newPassword: String? = null
)
