/*
 * Holds one level with seven properties, all nullable and defaulting to null, so a JSON object
 * that lacks any of these keys still reads; subjects is a nested list and state the enum below.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EducationHubMMALevel(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "locked")
    val locked: Boolean? = null,
    @Json(name = "cardImage")
    val cardImage: Image? = null,
    @Json(name = "subjects")
    val subjects: List<EducationHubMMASubject>? = null,
    @Json(name = "state")
    val state: State? = null
) {

    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "LOCKED") LOCKED("LOCKED"),
        @Json(name = "UNLOCKED") UNLOCKED("UNLOCKED"),
        @Json(name = "COMPLETED") COMPLETED("COMPLETED"),
    }
}
