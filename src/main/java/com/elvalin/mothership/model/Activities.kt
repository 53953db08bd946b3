/*
 * Groups optional activity responses under one JSON object, one property per key; every property
 * is nullable and defaults to null, so any key may be absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both skincare product properties share the type ActivityListProductPreview.
 */
@JsonClass(generateAdapter = true)
data class Activities(
    @Json(name = "skinAnalysis")
    val skinAnalysis: ActivityListSkinAnalysisResponse? = null,
    @Json(name = "complexionEdit")
    val complexionEdit: ActivityComplexionRecommendationsResponse? = null,
    @Json(name = "iconicLooks")
    val iconicLooks: ActivityIconicLooksResponse? = null,
    @Json(name = "skincareRoutine")
    val skincareRoutine: ActivityListProductPreview? = null,
    @Json(name = "skincareRecommendations")
    val skincareRecommendations: ActivityListProductPreview? = null,
    @Json(name = "skincareInsights")
    val skincareInsights: ActivitySkincareInsights? = null,
)
