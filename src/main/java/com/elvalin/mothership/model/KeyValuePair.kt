/*
 * One key and one value, each null when missing.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json

data class KeyValuePair(
    @Json(name = "key") val key: String? = null,
    @Json(name = "value") val value: String? = null
)
