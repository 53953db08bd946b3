/*
 * Holds a setup intent's id and client secret; both are optional and default to null.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetupIntentResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "clientSecretId") val clientSecretId: String? = null,
)
