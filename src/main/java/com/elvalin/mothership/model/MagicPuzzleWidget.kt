/*
 * Holds an optional background image, null by default; type defaults to MAGIC_PUZZLE and is marked
 * transient, so the adapter never sets it from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicPuzzleWidget(
    @Json(name = "backgroundImage")
    val backgroundImage: Image? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.MAGIC_PUZZLE,
) : Widget
