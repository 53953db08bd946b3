/*
 * Holds a slideshow widget's optional image list from JSON; its type stays SLIDESHOW and is kept
 * out of JSON.
 */
package com.elvalin.mothership.model

import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlideshowWidget(
	@Json(name = "images") val images: List<Image>? = null,
	@Transient
	override val type: Widget.Type = Widget.Type.SLIDESHOW,
) : Widget
