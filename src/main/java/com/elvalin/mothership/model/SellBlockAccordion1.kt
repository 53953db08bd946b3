/*
 * Same three nullable text fields as SellBlockAccordion, without the JsonClass codegen annotation.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class SellBlockAccordion1(
    @Json(name = "title") val title: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "footnote") val footnote: String? = null
)
