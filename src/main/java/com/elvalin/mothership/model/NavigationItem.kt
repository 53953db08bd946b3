/*
 * Declares what every navigation entry shares: a top-level link and the kind of sub-navigation
 * shown under it, chosen from a fixed set of layout names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface NavigationItem{
    @Json(name = "topLevelLink")
    val topLevelLink: Link

    @Json(name = "subNavigationType")
    val subNavigationType: SubNavigationType

    /**
     * Each constant carries its JSON name as value, and generated adapters are turned off for it.
     */
    @JsonClass(generateAdapter = false)
    enum class SubNavigationType(
        val value: String,
    ) {
        @Json(name = "EXPANDED_LINKS_WITH_BANNER")
        EXPANDED_LINKS_WITH_BANNER("EXPANDED_LINKS_WITH_BANNER"),

        @Json(name = "MULTI_LEVEL_WITH_BANNER")
        MULTI_LEVEL_WITH_BANNER("MULTI_LEVEL_WITH_BANNER"),

        @Json(name = "MULTI_LEVEL_WITH_IMAGE_GRID")
        MULTI_LEVEL_WITH_IMAGE_GRID("MULTI_LEVEL_WITH_IMAGE_GRID"),

        @Json(name = "MULTI_LEVEL_WITH_MEDIA_LINKS")
        MULTI_LEVEL_WITH_MEDIA_LINKS("MULTI_LEVEL_WITH_MEDIA_LINKS"),

        @Json(name = "SINGLE_LEVEL_IMAGE_LINKS")
        SINGLE_LEVEL_IMAGE_LINKS("SINGLE_LEVEL_IMAGE_LINKS"),

        @Json(name = "SINGLE_LEVEL_WITH_BANNER")
        SINGLE_LEVEL_WITH_BANNER("SINGLE_LEVEL_WITH_BANNER"),

        UNKNOWN("UNKNOWN")

    }
}
