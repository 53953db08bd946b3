/*
 * Carries a response body whose properties are all optional and null by default: an untyped
 * results list, shade preferences, a product and several strings. Moshi generates its adapter from
 * the annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class GetUnifiedResults1200Response (
    @Json(name = "results") 
    val results: kotlin.collections.List<kotlin.Any>? = null,
    @Json(name = "shades") 
    val shades: kotlin.collections.List<ShadePreference>? = null,
    @Json(name = "contentViewId") 
    val contentViewId: kotlin.String? = null,
    @Json(name = "product") 
    val product: Product? = null,
    @Json(name = "preference") 
    val preference: kotlin.String? = null,
    @Json(name = "errorText") 
    val errorText: kotlin.String? = null
)
