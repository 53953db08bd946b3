/*
 * Groups a named list of Link entries; both the name and the list may be null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkGroup(
    @Json(name = "groupName")
    val groupName: String? = null,
    @Json(name = "links")
    val links: List<Link>? = null,
)
