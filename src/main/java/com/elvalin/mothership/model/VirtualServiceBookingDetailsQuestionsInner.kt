package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A booking question with its label and value
 */


@JsonClass(generateAdapter = true)
data class VirtualServiceBookingDetailsQuestionsInner (

    @Json(name = "label")
    val label: kotlin.String,

    @Json(name = "value")
    val value: kotlin.String? = ""

)
