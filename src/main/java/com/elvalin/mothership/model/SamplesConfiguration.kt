/*
 * Carries an optional product type whose only accepted JSON value is the string SAMPLE, which maps
 * onto a single enum constant.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SamplesConfiguration (
    @Json(name = "productType") val productType: ProductType? = null,
) {
  @JsonClass(generateAdapter = false)
  enum class ProductType(val `value`: String) {
      @Json(name = "SAMPLE")
      SAMPLE("SAMPLE"),
  }
}
