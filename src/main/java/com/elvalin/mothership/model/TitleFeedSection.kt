/*
 * A feed section with an optional title and items, whose type is always the TITLE value.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class TitleFeedSection(
    @Json(name = "items")
    override val items: List<FeedItem>? = null,
    @Json(name = "title")
    val title: String? = null,
) : FeedSection {
    override val type: String = FeedSection.Type.TITLE.value
}
