/*
 * Holds a JSON widget made of an experiment key, an event key and a list of Variation; type is
 * transient, so JSON never carries it and it stays VARIATION.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariationWidget (
    @Json(name = "experimentKey") val experimentKey: String? = null,
    @Json(name = "eventKey") val eventKey: String? = null,
    @Json(name = "variations") val variations: List<Variation>? = null,
    @Transient override val type: Widget.Type = Widget.Type.VARIATION
) : Widget
