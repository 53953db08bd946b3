/*
 * Defines a widget with optional title and content text whose type is fixed to CONTENT_BLOCK.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentBlockWidget(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "content")
    val content: String? = null
) : Widget {
    /**
     * Transient keeps type out of the JSON; the adapter neither writes nor reads it.
     */
    @Transient
    override val type: Widget.Type = Widget.Type.CONTENT_BLOCK
}
