/*
 * Holds the settings read from JSON, with one required background image.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeupAISettings (
    @Json(name = "welcomeBackground")
    val welcomeBackground: Image
)
