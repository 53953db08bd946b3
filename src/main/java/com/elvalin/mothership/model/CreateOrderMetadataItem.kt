/*
 * Holds one optional key and value pair; both default to null when absent.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderMetadataItem(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "value")
    val value: String? = null
)
