/*
 * Optional dependsOn values and child widgets; type is fixed to CONDITIONAL_SURVEY_CONTENT and,
 * being @Transient, stays out of JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ConditionalSurveyContentWidget (
  @Json(name="dependsOn")
  val dependsOn: List<Any?>? = null,
  @Json(name="widgets")
  val widgets: List<Widget>? = null
) : Widget {
  @Transient
  override val type: Widget.Type = Widget.Type.CONDITIONAL_SURVEY_CONTENT
}
