/*
 * Page number and page size for a paginated request, both required; size maps to propertySize.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPaginationRequest(
    @Json(name = "page") val page: Int,
    @Json(name = "size") val propertySize: Int,
)
