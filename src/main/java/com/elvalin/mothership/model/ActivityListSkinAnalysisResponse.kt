/*
 * Holds a skin-analysis activity's nullable flags and a results list whose entries may also be
 * null; Moshi codegen generates its adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ActivityListSkinAnalysisResponse(
        @Json(name = "completed")
        val completed: Boolean? = null,

        @Json(name = "failed")
        val failed: Boolean? = null,

        @Json(name = "results")
        val results: List<SkinAnalysis?>? = null
)
