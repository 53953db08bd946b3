/*
 * Describes a cross-sell widget with an optional title, description and two product lists, typed
 * as CROSS_SELL.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSellWidget (

    @Json(name = "title")
    val title: kotlin.String? = null,

    @Json(name = "products")
    val products: kotlin.collections.List<Product>? = null,

    @Json(name = "replacements")
    val replacements: kotlin.collections.List<Product>? = null,

    @Json(name = "description")
    val description: kotlin.String? = null

) : Widget {
    /**
     * Marked transient so the fixed type is not read or written as a JSON property.
     */
    @Transient
    override val type: Widget.Type = Widget.Type.CROSS_SELL
}
