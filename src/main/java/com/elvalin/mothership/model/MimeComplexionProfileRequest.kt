/*
 * Request body carrying one optional mimeRequestId, which defaults to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class MimeComplexionProfileRequest(
    @Json(name = "mimeRequestId")
    public val mimeRequestId: String? = null,
)
