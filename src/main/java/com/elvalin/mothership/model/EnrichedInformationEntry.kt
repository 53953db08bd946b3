/*
 * Entry mapped by Moshi with an optional title, details and image, each null when missing from
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrichedInformationEntry(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "details")
  val details: String? = null,
  @Json(name = "image")
  val image: Image? = null
)
