/*
 * A widget with two optional rows whose type field is @Transient, so the JSON adapter never reads
 * or writes it and decoded instances get the MULTILINE_MENU default.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultilineMenuWidget(

    @Json(name = "row1")
    val row1: Row? = null,

    @Json(name = "row2")
    val row2: Row? = null,

    @Transient
    override val type: Widget.Type = Widget.Type.MULTILINE_MENU,

) : Widget
