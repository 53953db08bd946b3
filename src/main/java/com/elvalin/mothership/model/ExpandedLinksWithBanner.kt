/*
 * Holds one navigation entry with a required top-level link and an optional banner, heading, link
 * groups and links, mapped to JSON by Moshi.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * subNavigationType is transient and has a default, so it is never read from JSON and parsed
 * objects get EXPANDED_LINKS_WITH_BANNER.
 */
@JsonClass(generateAdapter = true)
data class ExpandedLinksWithBanner(
    @Json(name = "topLevelLink") override val topLevelLink: Link,
    @Json(name = "banner") val banner: ImageLink? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "navLinks") val navLinks: List<ListOfLinks>? = null,
    @Json(name = "links") val links: List<ExpandedLink>? = null,
    @Transient override val subNavigationType: NavigationItem.SubNavigationType =
        NavigationItem.SubNavigationType.EXPANDED_LINKS_WITH_BANNER
) : NavigationItem
