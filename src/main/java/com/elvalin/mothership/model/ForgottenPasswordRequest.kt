/*
 * Holds the email entered for a password reset and builds one of two request bodies from it:
 * Cognito sends it under username and Legacy sends it under email.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ForgottenPasswordRequest(
  val email: String,
) {
  @JsonClass(generateAdapter = true)
  data class Cognito(
    @Json(name = "username") val username: String
  )

  @JsonClass(generateAdapter = true)
  data class Legacy(
    @Json(name = "email") val email: String
  )

  fun toCognito() : Cognito = Cognito(email)

  fun toLegacy() : Legacy = Legacy(email)
}
