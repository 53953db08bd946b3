/*
 * A navigation item made of one required top-level link and an optional list of links. Its
 * sub-navigation type always defaults to SINGLE_LEVEL_IMAGE_LINKS, and @Transient keeps it out of
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleLevelImageLinks(
    @Transient
    override val subNavigationType: NavigationItem.SubNavigationType =
        NavigationItem.SubNavigationType.SINGLE_LEVEL_IMAGE_LINKS,
    @Json(name = "topLevelLink")
    override val topLevelLink: Link,
    @Json(name = "links")
    val links: List<Link>? = null,
) : NavigationItem
