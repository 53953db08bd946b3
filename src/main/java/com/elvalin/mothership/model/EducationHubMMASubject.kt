/*
 * Describes one subject within a level, with a nested video, questions and a completion state;
 * every property is optional for Moshi parsing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EducationHubMMASubject (

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "cardImage")
    val cardImage: Image? = null,

    @Json(name = "cardTitle")
    val cardTitle: String? = null,

    @Json(name = "videoBlock")
    val videoBlock: VideoBlockWidget? = null,

    @Json(name = "completed")
    val completed: Boolean? = null,

    @Json(name = "questions")
    val questions: List<EducationHubMMAQuestion>? = null,

    @Json(name = "state")
    val state: State? = null
) {
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "COMPLETED")
        COMPLETED("COMPLETED"),
        @Json(name = "UNLOCKED")
        UNLOCKED("UNLOCKED");
    }
}
