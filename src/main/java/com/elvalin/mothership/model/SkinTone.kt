/*
 * Describes one skin tone with a type string, a title string, a model image and a numeric shade,
 * and all four are optional.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinTone(

	@Json(name="type")
	val type: String? = null,

	@Json(name="title")
	val title: String? = null,

	@Json(name="model")
	val model: Image? = null,

	@Json(name="shade")
	val shade: Double? = null
)
