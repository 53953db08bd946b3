/*
 * Describes a redirect from an original path to a redirect path, with a last-updated timestamp and
 * a permanent flag, all nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import java.net.URI
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Redirect(
  @JsonName(name = "originalPath")
  val originalPath: URI? = null,
  @JsonName(name = "redirectPath")
  val redirectPath: URI? = null,
  @JsonName(name = "lastUpdated")
  val lastUpdated: OffsetDateTime? = null,
  @JsonName(name = "permanent")
  val permanent: Boolean? = null,
)
