/*
 * Form widget holding its texts, post target and FormField list; every JSON property is optional,
 * and type is fixed to FORM_WIDGET and kept out of JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormWidget(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "postUrl")
    val postUrl: String? = null,
    @Json(name = "formDescription")
    val formDescription: String? = null,
    @Json(name = "terms")
    val terms: String? = null,
    @Json(name = "formFields")
    val formFields: List<FormField>? = null,
    @Transient
    override val type: Widget.Type = Widget.Type.FORM_WIDGET,
) : Widget
