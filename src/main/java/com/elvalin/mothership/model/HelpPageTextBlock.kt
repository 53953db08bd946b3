/*
 * Text content block whose type is fixed to TEXT_BLOCK and transient, so only textBlock maps to
 * JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpPageTextBlock(
  @Transient override val type: HelpPageContentBlock.Type = HelpPageContentBlock.Type.TEXT_BLOCK,
  @Json(name = "textBlock") val textBlock: String? = null
) : HelpPageContentBlock
