/*
 * Carries a reset token and the new password, both required and non-null strings.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
  @JsonName(name = "resetToken")
  val resetToken: String,
  @JsonName(name = "newPassword")
  val newPassword: String,
)
