/*
 * Plain holder for a link's type, layout item type, label and href, each nullable and defaulting
 * to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class Link1(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "layoutItemType")
    val layoutItemType: LayoutItemType? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "href")
    val href: String? = null
)
