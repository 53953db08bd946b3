/*
 * Wrapper holding one optional focus area, null when the JSON key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkincareInsights (
    @Json(name = "focusArea")
    val focusArea: FocusArea? = null,
)
