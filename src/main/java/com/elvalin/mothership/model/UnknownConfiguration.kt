/*
 * A Configuration carrying only productType, which falls back to UNKNOWN when it is not supplied
 * to the constructor.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnknownConfiguration(
    @Json(name = "productType")
    val productType: Configuration.ProductType? = Configuration.ProductType.UNKNOWN,
) : Configuration
