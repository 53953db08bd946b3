package com.elvalin.mothership.model

import uf.Json
import uf.JsonClass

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
