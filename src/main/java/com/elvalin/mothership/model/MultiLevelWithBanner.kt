/*
 * Navigation item with a required top-level link plus an optional thumbnail, banner and link
 * lists. subNavigationType is transient, so it stays out of JSON and always takes its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class MultiLevelWithBanner(
    @Transient
    override val subNavigationType: NavigationItem.SubNavigationType = NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_BANNER,
    @Json(name = "topLevelLink")
    override val topLevelLink: Link,
    @Json(name = "thumbnail")
    val thumbnail: Image? = null,
    @Json(name = "banner")
    val banner: ImageLink? = null,
    @Json(name = "links")
    val links: List<ListOfLinks>? = null,
) : NavigationItem
