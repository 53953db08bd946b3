/*
 * A Configuration subtype whose productType defaults to COMPLEX_BUNDLE when absent, but it may
 * still be null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplexBundleConfiguration(

    @Json(name ="productType")
    val productType: Configuration.ProductType? = Configuration.ProductType.COMPLEX_BUNDLE
) : Configuration
