package com.elvalin.mothership.model

import moshi.Json
import moshi.JsonClass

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
