/*
 * Widget with no JSON data; its transient type defaults to SUPPORT_CHAT.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportChatWidget(
  @field:Transient
  override val type: Widget.Type = Widget.Type.SUPPORT_CHAT,
) : Widget
