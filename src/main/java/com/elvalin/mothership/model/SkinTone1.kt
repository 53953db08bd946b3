/*
 * Has the same fields as SkinTone except type, and carries no @JsonClass annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class SkinTone1(

	@Json(name="title")
	val title: String? = null,

	@Json(name="model")
	val model: Image? = null,

	@Json(name="shade")
	val shade: Double? = null
)
