/*
 * Holds a response's contentViewId and its Product, and each is null when the JSON omits it.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinReaderProductCreamsResponse(

	@Json(name="contentViewId")
	val contentViewId: String? = null,

	@Json(name="product")
	val product: Product? = null
)
