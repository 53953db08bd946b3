package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HelpPage layout item. Used for help pages that contain a series of content blocks.
 * @property pageTitle - the title of the page.
 * @property pageContent - the list of content blocks.
 */
@JsonClass(generateAdapter = true)
data class HelpPage(
    @Json(name = "pageTitle")
    val pageTitle: String? = null,
    @Json(name = "pageContent")
    val pageContent: List<HelpPageContentBlock>? = null,
    @Json(name = "type")
    override val type: String = LayoutItemType.HELP_PAGE.value,
    @Json(name = "layoutItemType")
    override val layoutItemType: LayoutItemType = LayoutItemType.HELP_PAGE
) : LayoutItemDestination
