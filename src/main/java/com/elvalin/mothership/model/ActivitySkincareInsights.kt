/*
 * Holds nullable completed and failed flags and a nullable SkincareInsights result, each
 * defaulting to null; @JsonClass asks Moshi codegen to generate its adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("PropertyName", "PrivatePropertyName", "LocalVariableName", "ClassName",
    "FunctionName", "SimpleRedundantLet", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
@JsonClass(generateAdapter = true)
public data class ActivitySkincareInsights(
    @Json(name = "completed")
    public val completed: Boolean? = null,
    @Json(name = "failed")
    public val failed: Boolean? = null,
    @Json(name = "results")
    public val results: SkincareInsights? = null
)
