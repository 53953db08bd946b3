/*
 * Up-sell widget decoded by Moshi from title, description and products. Its type is transient, so
 * the adapter never reads or writes it and it keeps UP_SELL.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpSellWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "products") val products: List<Product>? = null,
    @Transient override val type: Widget.Type = Widget.Type.UP_SELL,
) : Widget
