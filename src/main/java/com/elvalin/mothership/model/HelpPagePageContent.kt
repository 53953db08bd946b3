/*
 * Pairs an optional text block with an optional widget list, both null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class HelpPagePageContent(
  @Json(name = "textBlock") val textBlock: String? = null,
  @Json(name = "widgets") val widgets: List<Widget>? = null
)
