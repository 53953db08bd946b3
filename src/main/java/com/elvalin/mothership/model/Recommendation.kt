/*
 * Pairs an optional FaceAnalysis with an optional list of string lists under recommendedProds.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommendation(
    @Json(name = "faceAnalysis") val faceAnalysis: FaceAnalysis? = null,
    @Json(name = "recommendedProds") val recommendedProds: List<List<String>>? = null
)
