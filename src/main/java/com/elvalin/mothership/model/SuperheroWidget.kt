/*
 * Moshi-mapped widget model whose JSON fields are all optional and default to null; it implements
 * Widget and reports its kind through type.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * type is transient, so Moshi neither reads nor writes it, and instances keep
 * Widget.Type.SUPERHERO unless code passes another value.
 */
@JsonClass(generateAdapter = true)
data class SuperheroWidget(
    @param:Json(name = "title") val title: String? = null,
    @param:Json(name = "preTitle") val preTitle: String? = null,
    @param:Json(name = "desktopBanner") val desktopBanner: Image? = null,
    @param:Json(name = "mobileBanner") val mobileBanner: Image? = null,
    @param:Json(name = "aspectRatio") val aspectRatio: String?= null,
    @param:Json(name = "content") val content: String? = null,
    @param:Json(name = "textAlignment") val textAlignment: String? = null,
    @param:Json(name = "verticalAlignmentMobile") val verticalAlignmentMobile: String?= null,
    @param:Json(name = "theme") val theme: Theme? = null,
    @param:Json(name = "cta") val cta: String? = null,
    @param:Json(name = "link") val link: Link? = null,
    @Transient override val type: Widget.Type = Widget.Type.SUPERHERO): Widget
