/*
 * Carries optional storeCode, canonicalLink and slug strings mapped to JSON keys of the same
 * names; Moshi generates its adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HrefLang(
    @Json(name = "storeCode")
    val storeCode: String? = null,

    @Json(name = "canonicalLink")
    val canonicalLink: String? = null,

    @Json(name = "slug")
    val slug: String? = null
)
