/*
 * Marks the content blocks of a help page; each one reports its kind through a Type whose value
 * string matches its JSON name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface HelpPageContentBlock {
  @Json(name = "type") val type: Type

  @JsonClass(generateAdapter = false)
  enum class Type(val value: String) {
    @Json(name = "TEXT_BLOCK")
    TEXT_BLOCK("TEXT_BLOCK"),

    @Json(name = "WIDGET_LIST")
    WIDGET_LIST("WIDGET_LIST");
  }
}
