/*
 * Like InformationMapWidget, but type is a plain string read from JSON, and this class does not
 * implement Widget.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class InformationMapWidget1(
    @Json(name = "type") val type: String? = null,
    @Json(name = "content") val content: Map<String, String>? = null,
    @Json(name = "backgroundColour") val backgroundColour: String? = null,
    @Json(name = "displayMode") val displayMode: String? = null,
)
