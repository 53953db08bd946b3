/*
 * Groups the footer's optional widgets, signature image and link groups; every field defaults to
 * null, so any subset of keys, including none, deserializes.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FooterModel(
  @Json(name = "incentiveBar") val incentiveBar: IncentiveBar? = null,
  @Json(name = "signupBar") val signupBar: SignupWidget? = null,
  @Json(name = "multilineMenuBar") val multilineMenuBar: MultilineMenuWidget? = null,
  @Json(name = "signatureImage") val signatureImage: Image? = null,
  @Json(name = "multilineLinkGroup") val multilineLinkGroup: List<LinkGroup>? = null
)
