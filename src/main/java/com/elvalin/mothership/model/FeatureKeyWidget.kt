/*
 * A widget that carries a feature key and two widget lists. type defaults to FEATURE_KEY and,
 * being @Transient, is never read from or written to JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureKeyWidget(
    @Json(name = "featureKey") val featureKey: String? = null,
    @Json(name = "widgets") val widgets: List<Widget>? = null,
    @Json(name = "widgetsToShowWhenFlagOff") val widgetsToShowWhenFlagOff: List<Widget>? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.FEATURE_KEY,
): Widget
