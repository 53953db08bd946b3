/*
 * A Configuration variant whose productType falls back to SIMPLE_PRODUCT when Moshi finds no
 * productType key. The value can still be null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleProductConfiguration(
        @Json(name = "productType")
        val productType: Configuration.ProductType? = Configuration.ProductType.SIMPLE_PRODUCT
) : Configuration
