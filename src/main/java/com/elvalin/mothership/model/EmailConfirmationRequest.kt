/*
 * Carries a username and confirmation code for email confirmation, both optional and null by
 * default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmailConfirmationRequest(
  @Json(name = "username")
  public val username: String? = null,
  @Json(name = "code")
  public val code: String? = null,
)
