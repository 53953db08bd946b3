/*
 * Wraps a nullable list of selected SKU strings under the JSON key selectedSkus.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingOptionRequest(

    @Json(name = "selectedSkus") val selectedSkus: List<String>? = null
)
