/*
 * Models a video carousel with a title, a description and two optional item lists, one of
 * VideoCarouselWidgetEntry and one of SegmentedSkuEntry. Its type is fixed at VIDEO_CAROUSEL and
 * left out of JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCarouselWidget(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "items") val items: List<VideoCarouselWidgetEntry>? = null,
    @Json(name = "segmentedVideoCarouselItems") val segmentedVideoCarouselItems: List<SegmentedSkuEntry>? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.VIDEO_CAROUSEL
) : Widget
