/*
 * Describes a category link whose image must be present, with an optional href and title that
 * default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryLink(
  @Json(name = "image") val image: Image,
  @Json(name = "href") val href: String? = null,
  @Json(name = "title") val title: String? = null,
)
