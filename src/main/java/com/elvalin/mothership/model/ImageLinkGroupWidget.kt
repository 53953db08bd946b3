/*
 * Widget with an optional title and image link list; type is transient, so JSON never sets it and
 * it stays IMAGE_LINK_GROUP.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageLinkGroupWidget(
    @param:Json(name = "title")
    val title: String? = null,
    @param:Json(name = "links")
    val links: List<ImageLink>? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.IMAGE_LINK_GROUP
) : Widget
