/*
 * Holds an optional step title, image and content; lacking @JsonClass, no generated adapter is
 * requested.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class HowToStepsWidgetStepsInner(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "content")
    val content: String? = null
)
