/*
 * Holds a skin tone entry whose five fields are all nullable and default to null, so any subset of
 * its JSON keys decodes.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProductFinderSkinTone(
  @Json(name = "title") val title: String? = null,
  @Json(name = "shade") val shade: BigDecimal? = null,
  @Json(name = "backgroundColor") val backgroundColor: String? = null,
  @Json(name = "image") val image: Image? = null,
  @Json(name = "description") val description: String? = null
)
