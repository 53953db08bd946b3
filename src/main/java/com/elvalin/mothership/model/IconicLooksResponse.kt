/*
 * Data class for an optional iconicLook preview and an optional list of component previews.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconicLooksResponse (

  @Json(name="iconicLook") val iconicLook: ProductPreview? = null,
  @Json(name="components") val components: List<ProductPreview>? = null

)
