/*
 * Describes a fanreel widget by optional container, title and filter strings; its type stays
 * FANREEL and is excluded from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FanreelWidget(
        @Json(name = "container")
        val container: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "filter")
        val filter: String? = null,

        @Transient
        override val type: Widget.Type = Widget.Type.FANREEL) : Widget
