/*
 * Both JSON-backed properties are optional and default to null, so an empty object still
 * deserializes.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Widget that contains a group of CategoryBoxWidget cards
 */
@JsonClass(generateAdapter = true)
data class CategoryBoxGroupWidget(
    @Json(name = "cards") val cards: List<CategoryBoxWidget>? = null,
    @Json(name = "theme") val theme: Theme? = null
) : Widget {
    /**
     * The type is fixed to CATEGORY_BOX_GROUP and marked transient, and the generated adapter
     * neither reads nor writes it.
     */
    @Transient
    override val type: Widget.Type = Widget.Type.CATEGORY_BOX_GROUP
}
