/*
 * Carries the names, sender email and service identifiers used to fill a template, plus an
 * optional message.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six fields before message are non-null strings with no default; only message defaults to
 * null.
 */
@JsonClass(generateAdapter = true)
data class TemplateData(
    @Json(name = "attendeeName")
    val attendeeName: String,

    @Json(name = "senderName")
    val senderName: String,

    @Json(name = "senderEmail")
    val senderEmail: String,

    @Json(name = "virtualServiceName")
    val virtualServiceName: String,

    @Json(name = "serviceId")
    val serviceId: String,

    @Json(name = "serviceSku")
    val serviceSku: String,

    @Json(name = "message")
    val message: String? = null
)
