/*
 * A navigation item with a required top-level link, an optional banner image link, optional links
 * and an optional socialLinks flag. subNavigationType is fixed to SINGLE_LEVEL_WITH_BANNER and
 * excluded from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleLevelWithBanner(
    @Transient
    override val subNavigationType: NavigationItem.SubNavigationType =
        NavigationItem.SubNavigationType.SINGLE_LEVEL_WITH_BANNER,
    @Json(name = "topLevelLink")
    override val topLevelLink: Link,
    @Json(name = "banner")
    val banner: ImageLink? = null,
    @Json(name = "links")
    val links: List<Link>? = null,
    @Json(name = "socialLinks")
    val socialLinks: Boolean? = null,
) : NavigationItem
