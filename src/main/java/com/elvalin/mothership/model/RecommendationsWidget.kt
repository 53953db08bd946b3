/*
 * Describes a recommendations widget with an optional title, subtitle and recommendation kind. Its
 * type is fixed to RECOMMENDATIONS and marked @Transient, so it is never read from or written to
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsWidget(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "subtitle")
  val subtitle: String? = null,
  @Json(name = "recommendationsType")
  val recommendationsType: RecommendationsType? = null,
  @Transient
  override val type: Widget.Type = Widget.Type.RECOMMENDATIONS
) : Widget {
  @JsonClass(generateAdapter = false)
  enum class RecommendationsType(
    val `value`: String
  ) {
    @Json(name = "PRODUCT")
    PRODUCT("PRODUCT"),
    @Json(name = "PERSONALISED")
    PERSONALISED("PERSONALISED"),
    @Json(name = "BESTSELLERS")
    BESTSELLERS("BESTSELLERS"),
    @Json(name = "RECENTLY_VIEWED")
    RECENTLY_VIEWED("RECENTLY_VIEWED"),
  }
}
