/*
 * Holds an out-of-stock error's message, errorCode and sku, each optional and defaulting to null,
 * with a Moshi-generated adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OutOfStockError(
    @Json(name = "message")
    public val message: String? = null,
    @Json(name = "errorCode")
    public val errorCode: String? = null,
    @Json(name = "sku")
    public val sku: String? = null,
)
