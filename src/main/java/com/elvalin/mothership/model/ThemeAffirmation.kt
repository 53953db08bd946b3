/*
 * Holds the optional colours and background image for an affirmation theme, keeping the colours as
 * raw strings rather than enums.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeAffirmation (

       @Json(name = "foregroundColour")
       val foregroundColour: String? = null,

       @Json(name = "backgroundColour")
       val backgroundColour: String? = null,

       @Json(name = "backgroundImage")
       val backgroundImage: Image? = null,

)
