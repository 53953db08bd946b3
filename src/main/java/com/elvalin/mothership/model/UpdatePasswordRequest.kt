/*
 * Request body holding the current and the new password, both required.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePasswordRequest(
        @Json(name = "currentPassword") val currentPassword: String,
        @Json(name = "newPassword") val newPassword: String
)
