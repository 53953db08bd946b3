/*
 * Image link anchor read from JSON: a type string defaulting to the image-link anchor value, plus
 * optional label, href and image.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageLink(
    @param:Json(name = "type")
    override val type: String = Anchor.AnchorType.IMAGE_LINK.value,
    @param:Json(name = "label")
    val label: String? = null,
    @param:Json(name = "href")
    val href: String? = null,
    @param:Json(name = "image")
    val image: Image? = null
) : Anchor
