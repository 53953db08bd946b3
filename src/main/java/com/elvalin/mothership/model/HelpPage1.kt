/*
 * Optional page title and content block list, each defaulting to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class HelpPage1(
    @Json(name = "pageTitle") val pageTitle: String? = null,
    @Json(name = "pageContent") val pageContent: List<HelpPageContentBlock>? = null
)
