/*
 * Adds an attribution time and further optional identifiers to ComplexionProfile's three fields,
 * all null by default; @Json fixes each JSON key, but this class requests no generated adapter.
 */
package com.elvalin.mothership.model

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class ComplexionProfile1(
    @Json(name = "productName") val productName: String? = null,
    @Json(name = "productShade") val productShade: String? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "attributionDate") val attributionDate: LocalDateTime? = null,
    @Json(name = "mimeRid") val mimeRid: String? = null,
    @Json(name = "mimeCid") val mimeCid: String? = null,
    @Json(name = "skus") val skus: String? = null,
)
