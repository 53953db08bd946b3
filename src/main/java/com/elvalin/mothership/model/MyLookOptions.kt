package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every list defaults to null, so a missing key and an explicit JSON null both give null.
 */
@JsonClass(generateAdapter = true)
data class MyLookOptions (
    @Json(name = "eyeColours") val eyeColours: List<String>?=null,
    @Json(name = "hairColours") val hairColours: List<String>?=null,
    @Json(name = "skinTones") val skinTones: List<String>?=null,
    @Json(name = "looks") val looks: List<String>?=null,
)
