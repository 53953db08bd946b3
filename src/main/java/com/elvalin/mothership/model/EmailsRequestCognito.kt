/*
 * Request body for Moshi with an email and two flags; each field is nullable and defaults to null
 * when it is absent from JSON.
 */
package com.elvalin.mothership.model

import Ig.d_2 as ThirdPartyMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailsRequestCognito(
  @Json(name = "email")
  val email: String? = null,
  @Json(name = "bypassEmailCheck")
  val bypassEmailCheck: Boolean? = null,
  @property:ThirdPartyMarker
  @Json(name = "thirdParty")
  val thirdParty: Boolean? = null
)
