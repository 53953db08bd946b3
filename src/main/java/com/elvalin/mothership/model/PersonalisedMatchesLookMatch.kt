/*
 * Holds one matched look read from JSON: a name, a look and its item strings, each optional and
 * defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalisedMatchesLookMatch(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "look")
    val look: String? = null,
    @Json(name = "lookItems")
    val lookItems: List<String>? = null,
)
