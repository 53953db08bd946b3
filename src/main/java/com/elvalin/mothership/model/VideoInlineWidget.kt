package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A video content block. */
@JsonClass(generateAdapter = true)
data class VideoInlineWidget(
    @Json(name = "video") val video: Video? = null,
    @Json(name = "target") val target: Link? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "posterImage") val posterImage: Image? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "ctaType") val ctaType: String? = null,
    @Transient override val type: InlineWidget.Type = InlineWidget.Type.VIDEO,
) : InlineWidget
