/*
 * Pairs a key with a feature-enabled flag, both nullable and defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class FeatureVariation(
    @Json(name = "key") val key: String? = null,
    @Json(name = "featureEnabled") val featureEnabled: Boolean? = null
)
