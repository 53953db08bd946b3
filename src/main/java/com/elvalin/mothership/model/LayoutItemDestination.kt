package com.elvalin.mothership.model

import com.squareup.moshi.Json

/**
 * Used to destination a `layoutItem` to a destination.
 *
 */

interface LayoutItemDestination {
    @Json(name = "type")
    val type: kotlin.String
    /**
     * This is non-null, so every implementation must supply a LayoutItemType constant.
     */
    @Json(name = "layoutItemType")
    val layoutItemType: LayoutItemType
}
