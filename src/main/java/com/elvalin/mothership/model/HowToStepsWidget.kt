/*
 * A widget holding an optional list of steps, with its type fixed to HOW_TO_STEPS and kept out of
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HowToStepsWidget(

    @Json(name = "steps")
    val steps: List<HowToStepsWidgetAllOfSteps>? = null,

    @Transient override val type: Widget.Type = Widget.Type.HOW_TO_STEPS
) : Widget
