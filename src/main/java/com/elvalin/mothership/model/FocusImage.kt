/*
 * Declares the closed family of focus image variants, each reporting a FocusImageType whose JSON
 * name matches its value; UnknownFocusImage is the fixed UNKNOWN variant.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface FocusImage {

  val focusImageType: FocusImageType

  @JsonClass(generateAdapter = false)
  enum class FocusImageType(val value: String) {
    @Json(name = "SKIN_TONES") SKIN_TONES("SKIN_TONES"),
    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN")
  }

  data object UnknownFocusImage : FocusImage {
    override val focusImageType: FocusImageType = FocusImageType.UNKNOWN
  }

}
