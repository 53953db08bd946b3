/*
 * Holds a titled set of product previews shown as a grid or carousel; every JSON field may be
 * absent and defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListingWidget(
  @Json(name = "title") val title: String? = null,
  @Json(name = "subtitle") val subtitle: String? = null,
  @Json(name = "displayType") val displayType: DisplayType? = null,
  @Json(name = "products") val products: List<ProductPreview>? = null,
  @Json(name = "theme") val theme: Theme? = null
) : Widget {
  @Transient
  override val type: Widget.Type = Widget.Type.PRODUCT_LISTING

  @JsonClass(generateAdapter = false)
  enum class DisplayType(val value: String) {
    @Json(name = "GRID") GRID("GRID"),
    @Json(name = "CAROUSEL") CAROUSEL("CAROUSEL")
  }
}
