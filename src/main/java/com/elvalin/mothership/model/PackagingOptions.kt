/*
 * Holds a nullable list of packaging options and a nullable Int under selectedOption, both
 * optional in JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingOptions(

    @Json(name = "selectedOption") val selectedOption: Int? = null,

    @Json(name = "options") val options: List<PackagingOption>? = null
)
