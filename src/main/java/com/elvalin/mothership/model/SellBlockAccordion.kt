/*
 * Holds title, content and footnote text, all nullable with null defaults;
 * SellBlockAccordionJsonAdapter converts it to and from JSON.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellBlockAccordion(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "footnote") val footnote: String? = null,
)
