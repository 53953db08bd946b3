/*
 * Describes where something is surfaced: each implementation reports a SurfacedForType, and
 * UnknownSurfaceFor is the fallback reporting UNKNOWN.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface SurfacedFor {
  val surfacedForType: SurfacedForType

  @JsonClass(generateAdapter = false)
  enum class SurfacedForType(val value: String) {
    @Json(name = "plp")
    PLP("plp"),

    @Json(name = "pdp")
    PDP("pdp"),

    @Json(name = "unknown")
    UNKNOWN("unknown"),
  }

  data object UnknownSurfaceFor : SurfacedFor {
    override val surfacedForType: SurfacedForType = SurfacedForType.UNKNOWN
  }
}
