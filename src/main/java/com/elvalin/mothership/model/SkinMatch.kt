/*
 * Holds the parsed routine and focusArea string lists, and either one is null when the JSON leaves
 * it out.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinMatch(

	@Json(name="routine")
	val routine: List<String>? = null,

	@Json(name="focusArea")
	val focusArea: List<String>? = null
)
