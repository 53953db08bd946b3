/*
 * Holds a conditional survey block: its nested widgets and the dependencies read from "dependsOn";
 * type defaults to CONDITIONAL_SURVEY_CONTENT and is marked transient.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class ConditionalSurveyQuestionWidget(
    @Json(name = "widgets")
    val widgets: List<Widget>? = null,

    @Json(name = "dependsOn")
    val dependencies: List<ConditionalSurveyQuestionDependency>? = null,

    @Transient
    override val type: Widget.Type = Widget.Type.CONDITIONAL_SURVEY_CONTENT
) : Widget
