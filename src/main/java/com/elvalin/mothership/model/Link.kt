/*
 * Models a labelled hyperlink that serves as both a layout item destination and an anchor, with
 * its type fields defaulting to the LINK layout item type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "href")
    val href: String? = null,
    @Json(name = "type")
    override val type: String = LayoutItemType.LINK.value,
    @Json(name = "layoutItemType")
    override val layoutItemType: LayoutItemType = LayoutItemType.LINK,
) : LayoutItemDestination, Anchor {
    /**
     * Only href decides validity; a link without a label still counts as valid.
     */
    fun isValid(): Boolean =
        href != null
}
