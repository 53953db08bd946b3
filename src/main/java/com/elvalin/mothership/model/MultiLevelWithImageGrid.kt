/*
 * Models a navigation entry whose sub-navigation type is fixed and kept out of JSON, holding a
 * required top-level link and optional image-grid content.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds MultiLevelWithImageGridJsonAdapter for this class, and each
 * optional property falls back to null.
 */
@JsonClass(generateAdapter = true)
data class MultiLevelWithImageGrid(
    @Transient override val subNavigationType: NavigationItem.SubNavigationType = NavigationItem.SubNavigationType.MULTI_LEVEL_WITH_IMAGE_GRID,
    @Json(name = "topLevelLink") override val topLevelLink: Link,
    @Json(name = "thumbnail") val thumbnail: Image? = null,
    @Json(name = "imageGridTitle") val imageGridTitle: String? = null,
    @Json(name = "banner") val banner: ImageLink? = null,
    @Json(name = "links") val links: List<ListOfLinks>? = null,
): NavigationItem
