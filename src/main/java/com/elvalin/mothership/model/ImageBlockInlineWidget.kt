/*
 * Describes an inline image block that carries an image, a landscape image, a link target, a
 * position, a feature key, cta and ctaType, all nullable with null defaults. Its type is
 * transient, so the generated adapter never reads or writes it and it keeps IMAGE_BLOCK.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBlockInlineWidget(
    @Json(name = "image") val image: Image? = null,
    @Json(name = "imageLandscape") val imageLandscape: Image? = null,
    @Json(name = "target") val target: Link? = null,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "featureKey") val featureKey: String? = null,
    @Json(name = "cta") val cta: String? = null,
    @Json(name = "ctaType") val ctaType: String? = null,
    @Transient
    override val type: InlineWidget.Type = InlineWidget.Type.IMAGE_BLOCK,
) : InlineWidget
