/*
 * Wraps the list found under the JSON key results.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class VallaTixResults(
    @Json(name = "results") val results: List<VallaTixCategory>? = null
)
