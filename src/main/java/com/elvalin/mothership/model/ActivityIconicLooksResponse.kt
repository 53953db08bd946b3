/*
 * Holds an iconic-looks activity's nullable completed and failed flags and its results, each null
 * unless given.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ActivityIconicLooksResponse(
  @Json(name = "completed")
  val completed: Boolean? = null,

  @Json(name = "failed")
  val failed: Boolean? = null,

  @Json(name = "results")
  val results: IconicLooksResponse? = null
)
