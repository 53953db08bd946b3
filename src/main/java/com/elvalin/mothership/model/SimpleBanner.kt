/*
 * Holds a banner's heading, description, colours and pictures as Moshi reads and writes them.
 * Every property is nullable and defaults to null when its key is absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBanner(
    @Json(name = "heading")
    val heading: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "image")
    val image: Picture? = null,
    @Json(name = "textColour")
    val textColour: String? = null,
    @Json(name = "backgroundColour")
    val backgroundColour: String? = null,
    @Json(name = "backgroundImage")
    val backgroundImage: Picture? = null
)
