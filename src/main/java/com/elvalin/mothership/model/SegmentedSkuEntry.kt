/*
 * Pairs optional SKU strings with optional VideoCarouselWidgetEntry items; both default to null
 * when absent from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentedSkuEntry(
    @Json(name = "skus")
    val skus: List<String>? = null,
    @Json(name = "items")
    val items: List<VideoCarouselWidgetEntry>? = null
)
