/*
 * Skin-tone focus image with an optional shade and image; its type defaults to SKIN_TONES, so JSON
 * omitting that key still yields this variant.
 */
package com.elvalin.mothership.model

import com.elvalin.mothership.model.FocusImage.FocusImageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusImageSkinTone(
  @Json(name = "focusImageType") override val focusImageType: FocusImageType = FocusImageType.SKIN_TONES,
  @Json(name = "shade") val shade: String? = null,
  @Json(name = "image") val image: Image? = null,
) : FocusImage
