/*
 * Holds a skin-tone slider widget decoded from JSON: an optional title, image list and skin-tone
 * entries. Its widget type is fixed rather than read.
 */
package com.elvalin.mothership.model

import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkintoneSliderWidget(
	@Json(name = "title") val title: String? = null,
	@Json(name = "images") val images: List<Image>? = null,
	@Json(name = "skinTones") val skinTones: List<SkinToneWidget>? = null,
	@Transient
	override val type: Widget.Type = Widget.Type.SKINTONE_SLIDER,
) : Widget
