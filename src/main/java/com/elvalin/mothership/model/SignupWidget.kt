/*
 * Holds the content of a signup widget read from JSON: optional images, text blocks, a signup type
 * and nested widgets, each defaulting to null. The type is fixed to SIGNUP and kept out of JSON by
 * @Transient.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter relies on every property having a default, so keys absent from the payload
 * can be left unset.
 */
@JsonClass(generateAdapter = true)
data class SignupWidget (
    @Json(name = "mainImage") val mainImage: Image? = null,
    @Json(name = "preHeading") val preHeading: String? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "copy") val copy: String? = null,
    @Json(name = "legalCopy") val legalCopy: String? = null,
    @Json(name = "magicBlockHeading") val magicBlockHeading: String? = null,
    @Json(name = "magicBlockCopy") val magicBlockCopy: String? = null,
    @Json(name = "magicBlockTC") val magicBlockTC: String? = null,
    @Json(name = "signupType") val signupType: String? = null,
    @Json(name = "confirmationImage") val confirmationImage: Image? = null,
    @Json(name = "confirmationHeading") val confirmationHeading: String? = null,
    @Json(name = "confirmationCopy") val confirmationCopy: String? = null,
    @Json(name = "widgets") val widgets: List<Widget>? = null,
    @Transient override val type: Widget.Type = Widget.Type.SIGNUP
): Widget
