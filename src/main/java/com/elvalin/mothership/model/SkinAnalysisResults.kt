/*
 * Four optional integer measurements: darkCircles, visiblePores, hydration and wrinkles. Each is
 * null unless set, and SkinAnalysisResultsJsonAdapter maps them under the same JSON names.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkinAnalysisResults(
    @Json(name = "darkCircles") val `darkCircles`: Int? = null,
    @Json(name = "visiblePores") val `visiblePores`: Int? = null,
    @Json(name = "hydration") val `hydration`: Int? = null,
    @Json(name = "wrinkles") val `wrinkles`: Int? = null,
)
