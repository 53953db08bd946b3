/*
 * Carries an optional page title and content blocks, both null by default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class HelpPage1AllOf(
  @Json(name = "pageTitle") val pageTitle: String? = null,
  @Json(name = "pageContent") val pageContent: List<HelpPageContentBlock>? = null
)
