/*
 * Describes a skin-tone step of the product finder, converted to and from JSON by
 * ProductFinderSkinToneStepJsonAdapter; any property missing from the input takes its default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * stepType defaults to SKIN_TONES, so input without that key still yields a skin-tone step.
 */
@JsonClass(generateAdapter = true)
data class ProductFinderSkinToneStep(
    @Json(name = "stepType")
    override val stepType: ProductFinderStep.StepType = ProductFinderStep.StepType.SKIN_TONES,

    @Json(name = "pageSettings")
    override val pageSettings: PageSettings? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "skinTones")
    val skinTones: List<ProductFinderSkinTone>? = null,

    @Json(name = "displayType")
    val displayType: ProductFinderStep.DisplayType? = null,

    @Json(name = "backgroundImage")
    val backgroundImage: Image? = null
) : ProductFinderStep
