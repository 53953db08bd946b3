/*
 * Models a video block widget parsed from JSON. Every JSON field is nullable and defaults to null,
 * while the widget type is fixed at VIDEO_BLOCK and kept out of the JSON mapping by @Transient.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoBlockWidget(
    @Json(name = "videoUrl") val videoUrl: String? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "aspectRatio") val aspectRatio: String? = null,
    @Json(name = "posterImage") val posterImage: Image? = null,
    @Json(name = "autoplay") val autoplay: Boolean? = null,
    @Json(name = "loop") val loop: Boolean? = null,
    @Json(name = "muted") val muted: Boolean? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.VIDEO_BLOCK,
) : Widget
