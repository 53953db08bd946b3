package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds a profile's author, subtitle, image and signature; each field is optional and is null when
 * its JSON key is missing.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "author") val author: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "signature") val signature: Image? = null
)
