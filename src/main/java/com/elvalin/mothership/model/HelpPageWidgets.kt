/*
 * Widget-list content block whose type is fixed to WIDGET_LIST and transient, leaving only widgets
 * in JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpPageWidgets(
  @Transient override val type: HelpPageContentBlock.Type = HelpPageContentBlock.Type.WIDGET_LIST,
  @Json(name = "widgets") val widgets: List<Widget>? = null
) : HelpPageContentBlock
