/*
 * Holds one optional blog content block (alignment, content, theme and links) and reports itself
 * as BLOG_CONTENT_BLOCK through Widget.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogContentBlockWidget(
    @param:Json(name = "textAlign")
    val textAlign: String? = null,

    @param:Json(name = "content")
    val content: String? = null,

    @param:Json(name = "theme")
    val theme: Theme? = null,

    @param:Json(name = "links")
    val links: List<Link>? = null
) : Widget {
    @Transient
    override val type = Widget.Type.BLOG_CONTENT_BLOCK
}
