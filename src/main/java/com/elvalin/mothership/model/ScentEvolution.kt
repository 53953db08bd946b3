/*
 * Holds three optional text fields mapped to JSON keys of the same names; each defaults to null
 * when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScentEvolution(
    @Json(name = "wikiParfumId")
    val wikiParfumId: String? = null,
    @Json(name = "ingredientSummary")
    val ingredientSummary: String? = null,
    @Json(name = "alternativeProductSubtitle")
    val alternativeProductSubtitle: String? = null
)
