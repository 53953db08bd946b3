/*
 * Holds one complexion-edit activity's status: nullable completed and failed flags plus its
 * results, all null unless set.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ActivityComplexionRecommendationsResponse(
  @Json(name = "completed")
  val completed: Boolean? = null,

  @Json(name = "failed")
  val failed: Boolean? = null,

  @Json(name = "results")
  val results: ComplexionRecommendationsResponse1? = null
)
