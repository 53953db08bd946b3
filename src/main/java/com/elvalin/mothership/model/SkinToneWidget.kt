/*
 * Widget with nullable title, shade and model image, all defaulting to null; type defaults to
 * SKIN_TONE and is @Transient, so JSON never carries it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinToneWidget (
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "shade")
    val shade: Int? = null,
    @Json(name = "model")
    val model: Image? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.SKIN_TONE
) : Widget
