package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZmagsWidget(
  /**
   * CSS selector identifying the Zmags widget on desktop.
   */
  @Json(name = "desktopCssSelector") val desktopCssSelector: String? = null,
  /**
   * CSS selector identifying the Zmags widget on mobile.
   */
  @Json(name = "mobileCssSelector") val mobileCssSelector: String? = null,
  @Transient
  override val type: Widget.Type = Widget.Type.ZMAGS,
) : Widget
