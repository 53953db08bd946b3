/*
 * Holds one required email address and an optional thirdParty flag that defaults to false.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmailsRequest(
  @Json(name = "email")
  public val email: String,
  @Json(name = "thirdParty")
  public val thirdParty: Boolean? = false,
)
