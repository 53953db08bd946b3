/*
 * Page, size and total of a paginated reply, each nullable and null when its key is missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPaginationResponse(
    @Json(name = "page") val page: Int? = null,
    @Json(name = "size") val propertySize: Int? = null,
    @Json(name = "total") val total: Int? = null,
)
