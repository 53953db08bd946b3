/*
 * Describes the result step of the product finder as a Moshi-mapped data class.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a missing stepType key still yields RESULT.
 */
@JsonClass(generateAdapter = true)
data class ProductFinderResultStep(
    @Json(name = "stepType") override val stepType: ProductFinderStep.StepType = ProductFinderStep.StepType.RESULT,
    @Json(name = "pageSettings") override val pageSettings: PageSettings? = null,
    @Json(name = "model") val model: SkinTone? = null,
    @Json(name = "product") val product: Product? = null,
    @Json(name = "siblings") val siblings: List<SiblingProduct>? = null,
    @Json(name = "backgroundImage") val backgroundImage: Image? = null
) : ProductFinderStep
