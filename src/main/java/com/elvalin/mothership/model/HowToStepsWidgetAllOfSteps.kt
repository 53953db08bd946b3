/*
 * One step with an optional title, image and content, read from JSON keys of the same names, each
 * defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HowToStepsWidgetAllOfSteps(

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "content")
    val content: String? = null
)
