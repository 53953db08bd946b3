/*
 * Holds a product-preview activity's nullable completed and failed flags and its product list, all
 * defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ActivityListProductPreview(
  @Json(name = "completed")
  val completed: Boolean? = null,

  @Json(name = "failed")
  val failed: Boolean? = null,

  @Json(name = "results")
  val results: List<ProductPreview>? = null
)
