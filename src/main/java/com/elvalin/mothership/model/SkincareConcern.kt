/*
 * Nullable, null-defaulting fields for a concern's name, information widget, next-steps text and
 * list of product image links, bound to identically named JSON keys.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkincareConcern (
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "concernInformation")
    val concernInformation: InformationMapWidget? = null,
    @Json(name = "nextStepsDetail")
    val nextStepsDetail: String? = null,
    @Json(name = "nextStepProductLinks")
    val nextStepProductLinks: List<ImageLink>? = null
)
