/*
 * Holds one Moshi-mapped content entry whose defaults (empty title, type "image", style
 * "carousel", no image) fill any omitted field.
 */
package com.elvalin.common.domain.content

import androidx.annotation.Keep
import com.elvalin.common.domain.ImageData
import com.squareup.moshi.Json

@Keep
data class ContentItem(
        // Content Item Structure
        @Json(name = "title")
        val title: String = "",
        @Json(name = "type")
        val type: String = "image",
        @Json(name = "style")
        val style: String = "carousel",
        @Json(name = "img")
        val img: ImageData? = null
)
