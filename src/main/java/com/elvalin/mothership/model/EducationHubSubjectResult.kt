/*
 * Holds a subject result's incorrect-answer count as a BigDecimal and its state text, both
 * optional and null by default.
 */
package com.elvalin.mothership.model

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EducationHubSubjectResult(
  @Json(name = "incorrectAnswersCounter")
  public val incorrectAnswersCounter: BigDecimal? = null,
  @Json(name = "state")
  public val state: String? = null,
)
