/*
 * Models a navigation entry with a fixed, JSON-excluded sub-navigation type, a required top-level
 * link and optional media content. The links property has no default, so callers must always pass
 * it, even when it is null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiLevelWithMediaLinks (
    @Transient override val subNavigationType: NavigationItem.SubNavigationType = NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_MEDIA_LINKS,
    @Json(name = "topLevelLink") override val topLevelLink: Link,
    @Json(name = "thumbnail") val thumbnail: Image? = null,
    @Json(name = "imageGridTitle") val imageGridTitle: String? = null,
    @Json(name = "mediaLinks") val mediaLinks: List<ImageLink>? = null,
    @Json(name = "links") val links: List<ListOfLinks>?,
): NavigationItem
