/*
 * Holds a slider's colour and dot colour as optional strings decoded from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slider(
	@Json(name = "colour") val colour: String? = null,
	@Json(name = "dotColour") val dotColour: String? = null,
)
