/*
 * Holds one complexion profile record as parsed from JSON. Every property is nullable and defaults
 * to null, so any subset of the eight keys can be absent, and each JSON key matches its property
 * name.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ComplexionProfileResponse(
    @Json(name = "snowplowId") val snowplowId: String? = null,
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productShade") val productShade: String? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "skus") val skus: String? = null,
    @Json(name = "mimeRid") val mimeRid: String? = null,
    @Json(name = "mimeCid") val mimeCid: String? = null,
    @Json(name = "attributionDate") val attributionDate: OffsetDateTime? = null,
)
