/*
 * A request body wrapping one optional consentEntries object, which is null when the key is
 * absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentRequest(
    @Json(name = "consentEntries")
    val consentEntries: ConsentRequestConsentEntries? = null,
)
