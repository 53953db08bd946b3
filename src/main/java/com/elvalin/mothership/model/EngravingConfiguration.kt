/*
 * Engraving product configuration whose productType defaults to ENGRAVING when absent. Its dotted
 * JSON keys map onto plain property names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngravingConfiguration(
  @Json(name = "productType")
  val productType: Configuration.ProductType? = Configuration.ProductType.ENGRAVING,
  @Json(name = "engraving.engravedSku")
  val engravingEngravedSku: String? = null,
  @Json(name = "engraving.message")
  val engravingMessage: String? = null
) : Configuration
